// Stand-in for the Xiaomi push SDK's log packer: zips the push log files written on the chosen
// days into one file.
package com.xiaomi.push.log;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogPacker {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private int days = 1;

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Packs the files of {@code <files dir>/MiPushLog} last written between the start date and the
     * end date, and no more than the set number of days before the end date, into
     * a new zip file in {@code dir}, one for each pack; null when none is chosen.
     */
    public File pack(Context context, Date startDate, Date endDate, File dir) {
        long from = Math.max(startDate.getTime(), endDate.getTime() - days * DAY);
        File[] logs = new File(context.getFilesDir(), "MiPushLog").listFiles();
        if (logs == null) {
            return null;
        }
        File zip = new File(dir, "log-" + System.nanoTime() + ".zip");
        int packed = 0;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                long written = log.lastModified();
                if (!log.isFile() || written < from || written > endDate.getTime()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
                packed++;
            }
        } catch (IOException e) {
            packed = 0;
        }
        if (packed == 0) {
            zip.delete();
            return null;
        }
        return zip;
    }
}
