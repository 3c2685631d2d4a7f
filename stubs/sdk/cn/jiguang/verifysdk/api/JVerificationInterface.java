// Stand-in for JVerification's one-tap sign-in (cn.jiguang.verifysdk.api.JVerificationInterface).
// One-tap sign-in needs the carrier's authentication over mobile data and the Aurora service; neither is here. So the
// check says unavailable, and pre-login and login answer failure codes on the main thread. The app then falls back
// to its own phone login, as JLoginManager does for these answers. No token is ever produced.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** 预取号失败 */
    private static final int PRE_LOGIN_FAIL = 7001;
    /** 获取 token 失败 */
    private static final int LOGIN_FAIL = 6001;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @return false: no carrier authentication is available on this device.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(PRE_LOGIN_FAIL, "预取号失败:当前环境不支持一键登录");
                }
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(LOGIN_FAIL, null, null);
                }
            }
        });
    }

    /**
     * No auth page is ever shown, so there is nothing to close.
     */
    public static void dismissLoginAuthActivity() {
    }
}
