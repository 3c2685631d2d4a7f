/*
 * Checks that external storage is mounted and writable: its state must equal MEDIA_MOUNTED, so
 * read-only or absent storage gives false.
 */
package com.talrera.lib.utils;

import android.os.Environment;

public class StorageUtils {

    /**
     * 外部存储是否已挂载并可写
     */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
