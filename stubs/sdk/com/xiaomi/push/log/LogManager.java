// Stand-in for the Xiaomi push SDK's log manager: a queue of log tasks run one after another on a
// worker thread; the members LogZipTask uses, the upload task it queues, and the request that
// starts it. There is no log server here: an upload is kept in the uploaded list.
package com.xiaomi.push.log;

import android.content.Context;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogManager {
    final Context context;
    final Queue<LogTask> taskQueue = new ConcurrentLinkedQueue<>();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /** The packed log files sent. */
    public final List<File> uploaded = new CopyOnWriteArrayList<>();

    public LogManager(Context context) {
        this.context = context;
    }

    /** Packs the logs of the given days between the two dates and sends them. */
    public void upload(int days, Date startDate, Date endDate, String title, String summary, boolean compress) {
        taskQueue.add(new LogZipTask(this, days, startDate, endDate, title, summary, compress));
        scheduleNextTask(0);
    }

    /** Runs the next queued task after the delay. */
    void scheduleNextTask(long delay) {
        final LogTask task = taskQueue.poll();
        if (task != null) {
            worker.schedule(() -> {
                task.doInBackground();
                task.onPostExecute();
            }, delay, TimeUnit.MILLISECONDS);
        }
    }

    class LogTask {
        public void doInBackground() {
        }

        public void onPostExecute() {
        }
    }

    /** Sends a packed log file. */
    class LogUploadTask extends LogTask {
        final String title, summary;
        final File file;
        final boolean compress;

        LogUploadTask(String title, String summary, File file, boolean compress) {
            this.title = title;
            this.summary = summary;
            this.file = file;
            this.compress = compress;
        }

        @Override
        public void doInBackground() {
            // Keeps the file in the list instead of sending it to a log server.
            uploaded.add(file);
        }
    }
}
