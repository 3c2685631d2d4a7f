/*
 * Stores the push token from the device vendor's push service in a process-wide singleton and
 * registers it with the Tencent IM SDK. setThirdPushToken must run before setPushTokenToTIM, which
 * returns without any call while the token is empty. The brand decides which business ID goes with
 * the token. AppConfig.environment decides whether that ID comes from OperationPrivateConstants or
 * PrivateConstants.
 */
package com.shopping.shenzhen.module.push;

import android.text.TextUtils;
import android.util.Log;

import com.shopping.shenzhen.module.base.AppConfig;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    public static final boolean USER_GOOGLE_FCM = false;  // 是否使用谷歌推送

    private String thirdPushToken;

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * creates exactly one instance.
     */
    private static class SingletonHolder {
        private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    }

    public static ThirdPushTokenMgr getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getThirdPushToken() {
        return thirdPushToken;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.thirdPushToken = thirdPushToken;
    }

    public void setPushTokenToTIM() {
        String token = getInstance().getThirdPushToken();
        // Both null and "" count as empty, so nothing is sent until a vendor token has been
        // stored.
        if (TextUtils.isEmpty(token)) {
            Log.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        TIMOfflinePushToken param = null;
        // Brands are checked in the order Xiaomi, Huawei, Meizu, OPPO, vivo, and the first match
        // picks the ID. Any other brand returns before setOfflinePushToken is called.
        if (IMFunc.isBrandXiaoMi()) {
            param = new TIMOfflinePushToken((AppConfig.environment == AppConfig.Environment.OPERATION) ? OperationPrivateConstants.XM_PUSH_BUZID : PrivateConstants.XM_PUSH_BUZID, token);
        } else if (IMFunc.isBrandHuawei()) {
            param = new TIMOfflinePushToken((AppConfig.environment == AppConfig.Environment.OPERATION) ? OperationPrivateConstants.HW_PUSH_BUZID : PrivateConstants.HW_PUSH_BUZID, token);
        } else if (IMFunc.isBrandMeizu()) {
            param = new TIMOfflinePushToken((AppConfig.environment == AppConfig.Environment.OPERATION) ? OperationPrivateConstants.MZ_PUSH_BUZID : PrivateConstants.MZ_PUSH_BUZID, token);
        } else if (IMFunc.isBrandOppo()) {
            param = new TIMOfflinePushToken((AppConfig.environment == AppConfig.Environment.OPERATION) ? OperationPrivateConstants.OPPO_PUSH_BUZID : PrivateConstants.OPPO_PUSH_BUZID, token);
        } else if (IMFunc.isBrandVivo()) {
            param = new TIMOfflinePushToken((AppConfig.environment == AppConfig.Environment.OPERATION) ? OperationPrivateConstants.VIVO_PUSH_BUZID : PrivateConstants.VIVO_PUSH_BUZID, token);
        } else {
            return;
        }
        // The result is only logged, and a failure is neither retried nor reported to the caller.
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // 错误码 code 和错误描述 desc，可用于定位请求失败原因
                Log.d(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "setOfflinePushToken success");
            }
        });
    }
}
