/*
 * Runs an Alipay payment synchronously on the calling thread and passes the SDK's raw result map
 * to a Handler, so the caller picks the thread that parses it.
 */
package com.shopping.shenzhen.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付。payV2会阻塞直到支付结束，须在子线程调用。
 */
public class AliPayUtils {

    /**
     * 结果(Map，由bean.PayResult解析)以what发给handler
     */
    public static void payAsync(Activity activity, String orderInfo, Handler handler, int what) {
        PayTask payTask = new PayTask(activity);
        Map<String, String> result = payTask.payV2(orderInfo, true);
        // Message.obtain binds the handler as target, so the result reaches that handler's looper
        // thread under the caller's what code.
        Message msg = Message.obtain(handler, what, result);
        handler.sendMessage(msg);
    }
}
