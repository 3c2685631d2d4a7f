/*
 * Writes logs at debug, info and error levels under one fixed tag, plus an info variant that takes
 * the caller's tag.
 */
package com.shopping.shenzhen.utils;

import android.util.Log;

/**
 * 日志输出，统一使用同一个tag
 */
public class LogUtils {

    private static final String TAG = "shenzhen";

    public static void logDebug(String msg) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logInfoWithArgs(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
