/*
 * Debug logging under one fixed tag; a null message is logged as the text "null".
 */
package com.talrera.lib.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "TalreraLib";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
