// Stand-in for the Xiaomi push SDK's storage helper: only the member the log task calls.
package com.xiaomi.channel.commonutils.file;

import android.os.Environment;

public class StorageUtil {
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
