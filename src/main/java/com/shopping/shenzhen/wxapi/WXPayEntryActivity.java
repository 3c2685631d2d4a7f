package com.shopping.shenzhen.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.talrera.common.share.core.ShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调: WeChat answers the pay request of WebPayAgent here. Paid posts
 * MyConstants.EVENT_WXPAY_OK; cancelled or failed posts EVENT_WXPAY_CANCEL, as the order screens
 * expect. Then this closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(MsgEvent.obtain(paid ? MyConstants.EVENT_WXPAY_OK : MyConstants.EVENT_WXPAY_CANCEL));
        }
    }
}
