package com.shopping.shenzhen.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调: WeChat answers a login request (RegisterByWechatActivity) and a share (WechatShare)
 * here. The answer is read through the OpenSDK and posted on EventBus to the waiting screens, then
 * this closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = ShareManager.getInstance().getConfig("wechat").getAppid();
        WXAPIFactory.createWXAPI(this, appId, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * A login answer carries only a code; the union id, nick and avatar would come from WeChat's
     * user-info service with the app's WeChat secret, which the app does not hold, so the login
     * ends with a failure (code 3) that says so. A share answer: 1 成功, 2 取消, 3 失败.
     */
    @Override
    public void onResp(BaseResp resp) {
        boolean cancel = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String msg = cancel ? "取消微信登录" : resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? "微信授权码需用应用的微信密钥换取用户信息,应用没有该密钥" : "微信授权失败: " + resp.errCode;
            EventBus.getDefault().post(new ThirdPartyRespond(cancel ? 2 : 3, ShareManager.SharePlatform.wechat, msg, null));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            ShareRespond respond = new ShareRespond();
            respond.sharePlatform = ShareManager.SharePlatform.wechat;
            respond.code = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : cancel ? 2 : 3;
            respond.msg = resp.errStr;
            EventBus.getDefault().post(respond);
        }
    }
}
