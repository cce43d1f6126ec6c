// Stand-in for the Xiaomi push SDK's log manager: a queue of log tasks run one after another on a
// worker thread; only the members LogZipTask uses, plus the upload task it queues.
package com.xiaomi.push.log;

import android.content.Context;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogManager {
    final Context context;
    final Queue<LogTask> taskQueue = new ConcurrentLinkedQueue<>();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

    public LogManager(Context context) {
        this.context = context;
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

    /** Uploads a packed log file; there is no log server here, so it only keeps what it would send. */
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
    }
}
