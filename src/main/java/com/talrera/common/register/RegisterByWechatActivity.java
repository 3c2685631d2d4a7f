package com.talrera.common.register;

import android.app.Activity;
import android.os.Bundle;

import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信登录: asks WeChat for authorisation through the OpenSDK and closes. WeChat answers the app's
 * own callback activity. When WeChat is missing or takes no request, a failed ThirdPartyRespond
 * (code 3) is posted instead, so the caller's waiting progress ends.
 */
public class RegisterByWechatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = ShareManager.getInstance().getConfig("wechat").getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
        boolean sent = false;
        if (api.isWXAppInstalled()) {
            api.registerApp(appId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login" + System.currentTimeMillis();
            sent = api.sendReq(req);
        }
        if (!sent) {
            EventBus.getDefault().post(new ThirdPartyRespond(3, ShareManager.SharePlatform.wechat, "微信不可用,登录请求未发出", null));
        }
        finish();
    }
}
