/*
 * Stand-in for nohttp's Logger (com.yolanda.nohttp), which no registry serves: info lines to the
 * Android log.
 */
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    private static final String TAG = "NoHttp";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
