/*
 * Starts WeChat Pay and Alipay payments from an activity and reports the outcome. requestPayInfo
 * and the two payExpress methods ask a server for signed payment data. WeChat data is turned into
 * a PayReq and handed to the WeChat SDK. Alipay data is passed to AliPayUtils.payAsync on a worker
 * thread, and the result comes back to payHandler as message 22. Results and the
 * seller-closed-order case are reported through EventBus MsgEvents. orderNum, orderNo and
 * prepayOrderNo hold the identifiers from the latest server response.
 */
package com.shopping.shenzhen.module.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.AliPayInfo;
import com.shopping.shenzhen.bean.PayResult;
import com.shopping.shenzhen.bean.WxpayRet;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.PayEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.ToastDialogFragment;
import com.shopping.shenzhen.utils.AliPayUtils;
import com.shopping.shenzhen.utils.TimeoutChecker;
import com.shopping.shenzhen.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebPayAgent {
    private BaseActivity activity;
    /**
     * Keeps "1" until payWeb finds a goods_id in a string, and then keeps the last parsed value.
     */
    private String goodsId = "1";
    private String productType = "";
    private String orderNum = "";
    private String orderNo = "";
    /**
     * Starts as "0" and changes only through setCouponId.
     */
    private String couponId = "0";
    /**
     * Created lazily in getApi, so requestPay must go through getApi before it calls isTimeout on
     * this field.
     */
    private TimeoutChecker clickThrottle = null;
    private IWXAPI wxApi;
    /**
     * Set by requestPay to the order it was given, and overwritten by sendWxPayReq with the
     * server's order_no.
     */
    private String prepayOrderNo;
    private int tag;
    public static final int PayByWx = 1;
    public static final int PayByAli = 2;
    public static final String PayForGame = "pygame";

    /**
     * A no-argument Handler binds to the looper of the thread that builds this agent, so Alipay
     * results posted from the worker thread run there.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 22 is the message code that both Alipay paths pass to AliPayUtils.payAsync, so only
            // those results are handled here.
            if (msg.what == 22) {
                PayResult payResult = null;
                try {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    postEmptyDelay();
                    ToastUtils.showToast(activity, "支付成功");
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ALIPAY_OK));
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    MsgEvent msgEvent = new MsgEvent();
                    msgEvent.what = MyConstants.EVENT_ALIPAY_CANCEL;
                    msgEvent.obj = "支付取消";
                    EventBus.getDefault().post(msgEvent);
                }
            }
        }
    };

    private void postEmptyDelay() {
        payHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500L);
    }

    /**
     * With isRegister true the agent subscribes to EventBus at once, and the caller must later
     * call unRegister.
     */
    public WebPayAgent(BaseActivity activity, boolean isRegister) {
        this.activity = activity;
        if (isRegister)
            register();
    }

    public WebPayAgent(BaseActivity activity) {
        this.activity = activity;
    }

    public WebPayAgent(BaseActivity activity, @NonNull String type) {
        this.activity = activity;
        this.productType = type;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Each call returns the activity's service, and the first call also creates the 500 ms
     * TimeoutChecker that requestPay checks.
     */
    public DollService getApi() {
        if (null == clickThrottle) {
            clickThrottle = new TimeoutChecker(500L);
        }
        return activity.getApi();
    }

    /**
     * Pulls query-style values from the string. The lazy group stops at the next & or at the end.
     * For "a=1&goods_id=42&product_type=vip", goodsId becomes "42" and productType becomes "vip".
     * A key that is missing leaves the old value in place.
     */
    public void payWeb(String result) {
        Pattern pattern = Pattern.compile("goods_id=(.*?)(&|$)");
        Matcher m = pattern.matcher(result);
        if (m.find()) {
            goodsId = m.group(1);
        }

        Pattern pattern1 = Pattern.compile("product_type=(.*?)(&|$)");
        Matcher m1 = pattern1.matcher(result);
        if (m1.find()) {
            productType = m1.group(1);
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds subscriber methods by the onEventMainThread name when register() runs. This
     * one receives MsgEvents on the main thread and does nothing with them.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
    }

    public void requestPay(String orderId, final int payType, final String extra) {
        DollService dollService = getApi();

        // Returns with no request and no dialog while the checker reports that the interval has
        // not yet passed.
        if (!clickThrottle.isTimeout()) {
            return;
        }
        prepayOrderNo = orderId;

        final ToastDialogFragment toast = ToastDialogFragment.newInstance();

        toast.showAllowingLoss(activity.getSupportFragmentManager(), "toast");
        // The dialog is dismissed only when id is 0 or less. When the code is 303, the call starts
        // again with the same arguments, and it passes the same throttle check as a new call.
        dollService.requestPay(orderId, payType).enqueue(new Tcallback<BaseEntity<WxpayRet>>() {

            @Override
            public void onCallback(BaseEntity<WxpayRet> response, int id) {
                if (id <= 0) {
                    toast.dismissToast();
                    // 返回码 303 时重新发起支付
                    if (response != null && response.code == 303) {
                        requestPay(orderId, payType, extra);
                    }
                }
            }
        }.dissmissCoinTips(true));
    }

    /**
     * Builds a JSON body with productType, platform and chargefrom. order_sn is added only when
     * the list is non-empty. For goodsType 3, payType 1 and ["A1"], the body has productType 3,
     * chargefrom "weixin" and order_sn ["A1"].
     */
    public void requestPayInfo(int goodsType, int payType, List<String> orderIds, int tag) {
        this.tag = tag;
        Map<String, Object> map = new HashMap<>();
        if (orderIds != null && !orderIds.isEmpty()) {
            map.put("order_sn", orderIds);
        }
        map.put("productType", goodsType);
        map.put("platform", "android");
        // payType 1 means weixin, and any other value is sent as alipay, which matches the else
        // branch below.
        map.put("chargefrom", payType == 1 ? "weixin" : "alipay");
        String reqStr = JSON.toJSONString(map);
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqStr);
        if (payType == PayByWx) {
            getApi().requestWXPayInfo(reqBody).enqueue(new Tcallback<BaseEntity<WxpayRet>>() {
                @Override
                public void onCallback(BaseEntity<WxpayRet> response, int id) {
                    // A positive id is treated as success, and the data goes to the WeChat SDK.
                    // Otherwise, when the negated id is 420, EVENT_SELLER_CLOSE_ORDER is posted.
                    if (id > 0) {
                        sendWxPayReq(response.data);
                    } else {
                        if (-id == 420) {
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SELLER_CLOSE_ORDER));
                            return;
                        }
                    }


                }
            }.acceptNullData(true));
        } else {
            getApi().requestAliPayInfo(reqBody).enqueue(new Tcallback<BaseEntity<AliPayInfo>>() {
                @Override
                public void onCallback(BaseEntity<AliPayInfo> response, int id) {
                    if (id > 0) {
                        final String payInfo = response.data.getResult();
                        // An empty signed string stops the flow before orderNum changes and before
                        // any thread starts.
                        if (TextUtils.isEmpty(payInfo)) return;
                        orderNum = response.data.getOrder_no();
                        // payAsync runs on a new thread and sends its result to payHandler with
                        // code 22.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                AliPayUtils.payAsync(activity, payInfo, payHandler, 22);
                            }
                        };
                        thread.start();
                    } else {
                        if (-id == 420) {
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SELLER_CLOSE_ORDER));
                            return;
                        }
                    }


                }
            }.acceptNullData(true));
        }
    }

    /**
     * A null response body is ignored. Otherwise the app id comes from the "wechat" share config,
     * and the prepay fields are copied from the server into the PayReq. The order identifiers from
     * the same response are stored for later use.
     */
    private void sendWxPayReq(WxpayRet wxpayRet) {
        if (wxpayRet == null) return;
        ShareCofig cofig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(activity, cofig.getAppid());
        if (wxApi != null) {
            PayReq req = new PayReq();
            req.appId = cofig.getAppid();
            req.partnerId = wxpayRet.getPartnerid();
            orderNum = wxpayRet.getOrder_num();
            prepayOrderNo = wxpayRet.getOrder_no();
            req.prepayId = wxpayRet.getPrepayid();
            req.packageValue = wxpayRet.getPackageX();
            req.nonceStr = wxpayRet.getNoncestr();
            req.timeStamp = wxpayRet.getTimestamp();
            req.sign = wxpayRet.getSign();
            wxApi.sendReq(req);
        }
    }

    public void payExpressAli(String goodsId, String couponId, String eventValue) {
        activity.showLoadingProgress();
        // Uses App.economicRetrofit rather than the activity's service. The loading progress is
        // shown before the request and hidden in every callback, whether or not it succeeded.
        App.economicRetrofit.create(DollService.class).payExpressAli(goodsId, couponId, eventValue).enqueue(new Tcallback<BaseEntity<PayEntity>>() {
            @Override
            public void onCallback(BaseEntity<PayEntity> response, int id) {
                activity.dismissLoadingProgress();
                if (id > 0) {
                    // The sign field holds the Alipay order string, which goes to payAsync on a
                    // worker thread in the same way as requestPayInfo.
                    final String payInfo = response.data.sign;
                    orderNum = response.data.orderNum;
                    orderNo = response.data.orderNo;
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            AliPayUtils.payAsync(activity, payInfo, payHandler, 22);
                        }
                    };
                    thread.start();
                }
            }
        });
    }

    public void payExpressWx(String goodsId, String couponId, String eventValue) {
        activity.showLoadingProgress();
        // Same flow as payExpressAli, except that a successful response goes to sendWxPayReq.
        App.economicRetrofit.create(DollService.class).payExpressWx(goodsId, couponId, eventValue).enqueue(new Tcallback<BaseEntity<WxpayRet>>() {
            @Override
            public void onCallback(BaseEntity<WxpayRet> response, int id) {
                activity.dismissLoadingProgress();
                if (id > 0)
                    sendWxPayReq(response.data);
            }
        });
    }

    /**
     * Sets the same productType field that payWeb fills from product_type.
     */
    public void setGoodsType(String type) {
        this.productType = type;
    }
}
