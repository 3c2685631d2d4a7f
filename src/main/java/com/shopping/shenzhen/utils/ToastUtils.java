/*
 * Shows short toasts from any thread. The text and resource-id overloads resolve a context, and
 * the string overload then shows the toast at once on the main thread or posts it to a handler
 * bound to the main looper. The showToast names only forward to show.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.shopping.shenzhen.base.App;

/**
 * Toast提示。用application的context显示，页面关闭后也能看到；子线程调用时转到主线程。
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        final Context ctx = context != null ? context.getApplicationContext() : App.mContext;
        if (ctx == null) return;
        // Toasts are created on the main looper. A call from any other thread is posted there
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(Context context, int resId) {
        // This overload does not switch to the application context itself. The string overload it
        // calls does that.
        Context ctx = context != null ? context : App.mContext;
        if (ctx == null) return;
        show(ctx, ctx.getString(resId));
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }
}
