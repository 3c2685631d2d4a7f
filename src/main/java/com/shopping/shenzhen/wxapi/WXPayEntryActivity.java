package com.shopping.shenzhen.wxapi;

import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调: WeChat answers the pay request of WebPayAgent here, read through the OpenSDK as in
 * WXEntryActivity. Paid posts MyConstants.EVENT_WXPAY_OK; cancelled or failed posts
 * EVENT_WXPAY_CANCEL, as the order screens expect. Then this closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(MsgEvent.obtain(paid ? MyConstants.EVENT_WXPAY_OK : MyConstants.EVENT_WXPAY_CANCEL));
        }
    }
}
