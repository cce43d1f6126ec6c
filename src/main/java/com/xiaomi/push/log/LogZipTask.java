/*
 * Runs as a background step of LogManager's task queue, packing log files from a date range into a
 * zip under a hidden .logcache folder in the app's external files directory. When the zip exists
 * afterwards, it enqueues an upload task carrying the title, summary and compress flag. In every
 * case it then asks the owner to schedule the next queued task.
 */
package com.xiaomi.push.log;

import com.xiaomi.channel.commonutils.file.StorageUtil;

import java.io.File;
import java.util.Date;

class LogZipTask extends LogManager.LogTask {
   
    
    final LogManager owner;
    final int days;
    final Date startDate, endDate;
    final String title, summary;
    final boolean compress;
    
    File zipFile;

    LogZipTask(LogManager owner, int days, Date startDate, Date endDate, String title, String summary, boolean compress) {
        // LogTask is an inner class of LogManager, so its constructor needs the enclosing instance
        // passed explicitly.
        owner.super();
        this.owner = owner;
        this.days = days;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.summary = summary;
        this.compress = compress;
    }

    @Override
    public void doInBackground() {
        if(StorageUtil.isExternalStorageAvailable()) {
            try {
                File file = new File(this.owner.context.getExternalFilesDir(null) + "/.logcache");
                file.mkdirs();
                // mkdirs returns false when the folder already exists, so this directory check,
                // not that result, decides whether packing runs.
                if(file.isDirectory()) {
                    LogPacker logPacker = new LogPacker();
                    logPacker.setDays(this.days);
                    this.zipFile = logPacker.pack(this.owner.context, this.startDate, this.endDate, file);
                }
            } catch (NullPointerException e) {
            }
        }

    }

    @Override
    public void onPostExecute() {
        // zipFile stays null when external storage was unavailable or packing did not run, and
        // then no upload is queued.
        if(this.zipFile != null && this.zipFile.exists()) {
            this.owner.taskQueue.add(this.owner.new LogUploadTask(this.title, this.summary, this.zipFile, this.compress));
        }

        // Called with zero delay whether or not an upload was queued, so the queue keeps moving.
        this.owner.scheduleNextTask(0L);
    }
}
