// Stand-in for the vivo push SDK's client (com.vivo.push.PushClient). There is no vivo push service on this device:
// turning push on answers a failure state on the main thread and no registration id is ever given.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    /** 系统不支持 */
    private static final int STATE_NOT_SUPPORTED = 101;

    private static PushClient instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void turnOnPush(final IPushActionListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(STATE_NOT_SUPPORTED);
                }
            }
        });
    }

    public String getRegId() {
        return null;
    }
}
