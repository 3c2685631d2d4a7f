/*
 * Shows one order's details to either its buyer or its seller and lets them act on it, with the
 * role taken from the "type" extra. initData binds the order passed in the intent straight away,
 * then asks the server for a fresh copy; onOrderLoaded replaces the order field and calls
 * bindOrder again. bindOrder switches on the order status to choose the banner, the title text and
 * which frames and buttons are visible, and for unpaid orders it starts a countdown that ends in a
 * dialog. Button taps call the receive or close endpoints, open other screens or copy text.
 * Successful actions, a positive result from the shipping screen and payment events all lead back
 * to loadOrderDetail, so the screen is only ever redrawn from a freshly loaded order.
 */
package com.shopping.shenzhen.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.PayDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.uikit.chat.ConversationHelper;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.TransitionTime;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_locate)
    TextView tvLocate;

    @BindView(R.id.v_background)
    ImageView vBackground;
    @BindView(R.id.locate_base)
    View locateBase;


    @BindView(R.id.tv_user_shop)
    TextView tvUserShop;


    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;


    @BindView(R.id.tv_goods_amount)
    PriceView tvGoodsAmount;
    @BindView(R.id.tv_goods_postage)
    PriceView tvGoodsPostage;
    @BindView(R.id.tv_real_pay_amount)
    PriceView tvRealPayAmount;

    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    @BindView(R.id.btm_frame)
    LinearLayout btmFrame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bn_copy_order)
    ShapeText bnCopyOrder;
    @BindView(R.id.bn_copy_express_order)
    ShapeText bnCopyExpressOrder;
    @BindView(R.id.iv_locate)
    ImageView ivLocate;

    @BindView(R.id.bn_send_goods)
    ShapeText bnSendGoods;

    @BindView(R.id.tv_waitfor_receive)
    TextView tvWaitforReceive;
    @BindView(R.id.bn_receive)
    ShapeText bnReceive;
    @BindView(R.id.bn_contact)
    ShapeText bnContact;
    @BindView(R.id.bn_cancel_order)
    ShapeText bnCancelOrder;
    @BindView(R.id.bn_copy_addr)
    ShapeText bnCopyAddr;
    @BindView(R.id.bn_pay)
    ShapeText bnPay;

    @BindView(R.id.pay_type_frame)
    GridLayout payTypeFrame;
    @BindView(R.id.expres_frame)
    View expresFrame;


    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_company_tip)
    TextView tvExpressCompanyTip;
    @BindView(R.id.tv_express_order)
    TextView tvExpressOrder;
    @BindView(R.id.tv_express_order_tip)
    TextView tvExpressOrderTip;

    @BindView(R.id.cl_express_layout)
    ConstraintLayout clExpressLayout;

    @BindView(R.id.receive_goods_frame)
    GridLayout receive_goods_frame;
    @BindView(R.id.tv_receive_goods_time)
    TextView tv_receive_goods_time;

    @BindView(R.id.rl_user_shop)
    RelativeLayout rlUserShop;
    @BindView(R.id.goods_frame)
    RelativeLayout goodsFrame;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;

    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.fee_frame)
    GridLayout feeFrame;
    @BindView(R.id.button_frame)
    LinearLayout buttonFrame;
    @BindView(R.id.cancel_frame)
    LinearLayout cancelFrame;

    @BindView(R.id.gl_remark)
    GridLayout gl_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.label_reason)
    TextView labelReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.iv_user_shop_icon)
    ImageView ivUserShopIcon;
    @BindView(R.id.iv_user_shop_arrow)
    ImageView ivUserShopArrow;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    /**
     * Copied once in initData from the intent's order and not updated by later reloads; used as
     * the display names when opening a chat from bn_contact.
     */
    private String sellerName, buyerName;
    @BindView(R.id.tv_settled_desc)
    TextView tv_settled_desc;


    /**
     * Opens the buyer's view (type 1). The order travels as a Serializable extra under "data",
     * matching the getSerializableExtra read in initData.
     */
    public static void startAsBuyer(Context context, OrderInfo order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", order).putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Same as startAsBuyer but with type 0, which isBuyerView reads as the seller's view.
     */
    public static void startAsSeller(Context context, OrderInfo order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", order).putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * 1 means the buyer's view; any other value means the seller's view.
     */
    private int orderType;

    /**
     * Replaced by each successful reload; every click handler reads whichever order is current.
     */
    private OrderInfo order;
    /**
     * Kept so that payment success events can dismiss the dialog after the user has paid.
     */
    private PayDialog payDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected void initData() {
        setTitle("订单详情");
        // Falls back to 1, so an intent without "type" opens the buyer's view.
        orderType = getIntent().getIntExtra("type", 1);
        order = (OrderInfo) getIntent().getSerializableExtra("data");
        if (order != null) {
            sellerName = order.seller_name;
            buyerName = order.buyer_name;
        }
        // Without an order there is nothing to show or reload, so the screen closes before
        // bindOrder or loadOrderDetail can read order fields.
        if (order == null) {
            finish();
            ToastUtils.show(this, "数据异常");
            return;
        }
        // Binding the intent copy first fills the screen while the detail request is in flight;
        // the loaded copy then replaces it.
        bindOrder();
        loadOrderDetail();
    }

    // "type" extra: 1 opens the buyer's view, 0 the seller's
    boolean isBuyerView() {
        return orderType == 1;
    }

    /**
     * Returns before touching any view when goods is null, so such an order leaves the previous
     * display and any running countdown as they were.
     */
    private void bindOrder() {
        if (null == order.goods) {
            return;
        }
        // bindOrder runs again after every reload; cancelling here keeps a second timer from also
        // writing tvTimer and firing its own timeout.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        // All four action buttons start hidden and each status case shows only the ones it needs,
        // so a status outside the cases below ends with none of them visible.
        hideView(bnPay, bnCancelOrder, bnSendGoods, bnReceive);
        // Status codes as shown on screen: 0 closed, 11 awaiting payment, 20 awaiting shipment, 30
        // awaiting receipt, 40 completed, 50 after-sales success.
        switch (order.status) {
            case 0:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_guanbi_bj);
                tvStatus.setText("已关闭");
                hideView(tvTimer, tvWaitforReceive, bnContact, payTypeFrame);
                break;
            case 11:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_fukuan_bj);

                tvStatus.setText("待付款");
                showView(tvTimer, bnContact);
                hideView(tvWaitforReceive, payTypeFrame, receive_goods_frame);
                // The buyer of an unpaid order can pay; the seller can close it instead.
                if (isBuyerView()) {
                    showView(bnPay);
                } else {
                    showView(bnCancelOrder);
                }
                // cancel_time is treated as seconds left: 90 becomes 90000 ms, which the timer
                // counts down in 1000 ms ticks. A negative value is clamped to 0 ms and ends at
                // once, showing the timeout dialog; a value of 0 starts no timer at all.
                if (order.cancel_time != 0L) {
                    long countdown = Math.max(0L, order.cancel_time * 1000L);
                    this.countdown = new Countdown(countdown, "订单已超时");
                    // With autoFinish set, the timeout dialog's button closes the screen instead
                    // of reloading.
                    this.countdown.setAutoFinish(true);
                    this.countdown.start();
                }
                break;
            case 20:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_fahuo_bj);
                tvStatus.setText("待发货");
                tvPayTime.setText(order.pay_time);

                hideView(tvTimer, tvWaitforReceive, receive_goods_frame);
                showView(payTypeFrame, bnContact);

                // Only the seller gets the ship button, which opens PostActivity for request code
                // 777.
                if (!isBuyerView()) {
                    showView(bnSendGoods);
                }
                break;
            case 30:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_fahuo_bj);
                tvStatus.setText("待收货");
                tvPayTime.setText(order.pay_time);

                // expresFrame shown here can still be hidden below, because its visibility is
                // finally decided by express_company.
                showView(tvWaitforReceive, payTypeFrame, bnContact, expresFrame);
                hideView(tvTimer, receive_goods_frame);

                if (isBuyerView()) {
                    showView(bnReceive);
                }
                break;
            case 40:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_wancheng_bj);
                tvStatus.setText("已完成");
                tvPayTime.setText(order.pay_time);
                tv_receive_goods_time.setText(order.finished_time);

                hideView(tvTimer, tvWaitforReceive, bnContact);
                showView(payTypeFrame, receive_goods_frame, expresFrame);

                // Only the completed case touches tv_settled_desc, so for other statuses it keeps
                // whatever visibility it already had.
                if (TextUtils.isEmpty(order.settled_desc))
                    hideView(tv_settled_desc);
                else {
                    showView(tv_settled_desc);
                    tv_settled_desc.setText(order.settled_desc);
                }
                break;
            case 50:
                vBackground.setBackgroundResource(R.drawable.m_dingdan_wancheng_bj);

                tvStatus.setText("售后成功");
                tvPayTime.setText(order.pay_time);
                showView(payTypeFrame, bnContact, expresFrame);
                hideView(tvTimer, receive_goods_frame);
                break;

        }
        // Address, contact and amount fields are bound after the switch, whatever the status.
        tvPhone.setText(order.phone);
        tvLocate.setText(order.address);
        tvName.setText(order.consignee);
        // Overrides any expresFrame visibility set by the status cases: the frame is shown only
        // when a courier company is present.
        if (TextUtils.isEmpty(order.express_company)) {
            hideView(expresFrame);
        } else {
            showView(expresFrame);
            tvExpressCompany.setText(order.express_company);
            tvExpressOrder.setText(order.invoice_no);
        }

        tvUserShop.setText(order.seller_name);
        // The adapter is created on the first bind only; later binds replace its data through
        // setNewData, so reloads do not add a second copy of the goods.
        if (rvGoods.getAdapter() == null) {
            OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(this);
            adapter.updateSelectedItem(true);
            adapter.addData(order.goods);
            rvGoods.setAdapter(adapter);
        } else {
            ((OrderDetailGoodsAdapter) rvGoods.getAdapter()).setNewData(order.goods);
        }
        tvGoodsAmount.setPrice(order.goods_amount);
        // The postage row displays adjust_amount.
        tvGoodsPostage.setPrice(order.adjust_amount);
        tvRealPayAmount.setPrice(order.order_amount);
        if (TextUtils.isEmpty(order.memo)) {
            hideView(gl_remark);
        } else {
            showView(gl_remark);
            tv_remark.setText(order.memo);
        }

        tvOrderCode.setText(order.order_sn);
        tvOrderTime.setText(order.add_time);
        // The contact button names the other party of the order.
        bnContact.setText(isBuyerView() ? "联系店主" : "联系买家");

    }

    /**
     * Non-null only while an awaiting-payment countdown is running; cleared on each rebind and in
     * onDestroy.
     */
    private Countdown countdown;

    /**
     * Inner timer that writes the formatted time left into tvTimer once per second and shows the
     * timeout dialog when it reaches zero.
     */
    private class Countdown extends CountDownTimer {

        private String timeoutMessage;
        private boolean autoFinish;

        public Countdown(long millisInFuture, String message) {
            super(millisInFuture, 1000);
            timeoutMessage = message;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvTimer.setText(TransitionTime.caculateOrderTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Passes the autoFinish flag through, so the dialog button either closes the screen or
            // reloads the order.
            showTimeoutDialog(autoFinish, timeoutMessage);
        }

        /**
         * Read only in onFinish, so it must be set before the timer runs out.
         */
        public void setAutoFinish(boolean autoFinish) {
            this.autoFinish = autoFinish;
        }
    }

    private void showTimeoutDialog(boolean autoFinish, String msg) {
        // A dialog already attached under the tag "MK" means a timeout prompt is on screen, so a
        // second one is not stacked on top.
        if (getSupportFragmentManager().findFragmentByTag("MK") != null) {
            return;
        }
        // A null message falls back to the default text asking the user to refresh.
        String message = msg == null ? "订单已超时，请刷新页面" : msg;
        MessageDialog dialog = MessageDialog.createDefault();
        // The dialog cannot be dismissed by back or an outside touch and has no left button, so
        // the right button is the only way out.
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setHideLeftButton(true);
        dialog.setRightClickListener(v -> onTimeoutDialogResult(autoFinish, v));
        dialog.showAllowingLoss(getSupportFragmentManager(), "MK");
    }

    /**
     * true closes the screen; false reloads the order, which rebinds it and may start a new
     * countdown.
     */
    private void onTimeoutDialogResult(boolean autoFinish, View v) {
        if (autoFinish) {
            finish();
        } else {
            loadOrderDetail();
        }
    }

    /**
     * Uses the buyer or the seller endpoint, depending on the view. A positive code passes the
     * data to onOrderLoaded, a code of -403 closes the screen, and any other failure leaves the
     * current display unchanged.
     */
    private void loadOrderDetail() {
        if (isBuyerView()) {
            getApi().reqOrderDetail(order.order_id).enqueue(new Tcallback<BaseEntity<OrderInfo>>() {
                @Override
                public void onCallback(BaseEntity<OrderInfo> orderInfoBaseEntity, int code) {
                    if (code > 0) {
                        onOrderLoaded(orderInfoBaseEntity.data);
                    } else if (-code == 403) {
                        finish();
                    }
                }
            });
        } else {
            getApi().reqSellerOrderDetail(order.order_id).enqueue(new Tcallback<BaseEntity<OrderInfo>>() {
                @Override
                public void onCallback(BaseEntity<OrderInfo> orderInfoBaseEntity, int code) {
                    if (code > 0) {
                        onOrderLoaded(orderInfoBaseEntity.data);
                    } else if (-code == 403) {
                        finish();
                    }
                }
            });
        }

    }

    /**
     * A response without data is ignored so the previously bound order stays on screen.
     */
    private void onOrderLoaded(OrderInfo info) {
        if (null == info) {
            return;
        }
        this.order = info;
        bindOrder();
    }

    @OnClick({R.id.bn_cancel_order, R.id.bn_contact, R.id.bn_copy_addr,
            R.id.bn_copy_express_order, R.id.bn_copy_order,
            R.id.bn_pay, R.id.bn_receive, R.id.expres_frame, R.id.bn_send_goods, R.id.rl_user_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_shop:
                // seller_id must hold a decimal integer, because it is handed to Integer.parseInt.
                if (order != null && !TextUtils.isEmpty(order.seller_id))
                    UserShopActivity.start(OrderDetailActivity.this, false, Integer.parseInt(order.seller_id));
                break;
            case R.id.bn_receive:
                // Orders with refunded goods get a different confirmation message from the string
                // resources.
                String message = order.hasRefundGoods() ? getString(R.string.receive_refund) : "是否确认收货？";
                MessageDialog.createDefault()
                        .setMessage(message)
                        .setTitle("温馨提示")
                        .setMessageGravity(Gravity.CENTER)
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading indicator is shown before the request and dismissed
                                // in the callback, whatever the outcome.
                                showLoadingProgress();
                                getApi().receiveGoods(order.order_id).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                                    @Override
                                    public void onCallback(BaseEntity<JSONObject> response, int code) {
                                        dismissLoadingProgress();
                                        if (code > 0) {
                                            ToastUtils.show(OrderDetailActivity.this, "成功确认收货");
                                            // On success an event with the value 4 is posted
                                            // before the screen closes, so that listeners can
                                            // react to the received order.
                                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_GOTO_ORDER_PAGE, 4));
                                            finish();
                                        }
                                    }
                                }.acceptNullData(true));
                            }
                        })
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.expres_frame:
                // The logistics screen receives the order id as a string.
                int order_id = order.order_id;
                APPUtils.startId(this, LogisterActivity.class, "" + order_id);
                break;
            case R.id.bn_contact:
                if (isBuyerView()) {
                    // Opens a chat with the other party, using the names captured in initData.
                    ConversationHelper.openChatWithPermission(order.seller_id, sellerName, this);
                } else {
                    ConversationHelper.openChatWithPermission(order.buyer_id, buyerName, this);
                }
                break;

            case R.id.bn_pay:
                // A new pay dialog is created on each tap; the reference is kept so that the
                // payment success events can dismiss it.
                payDialog = PayDialog.newInstance(order, 0);
                payDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.bn_copy_order:
                // Copies the order number as last bound into tvOrderCode.
                APPUtils.copyToClipboard(this, tvOrderCode.getText().toString());
                ToastUtils.show(this, "复制成功");
                break;
            case R.id.bn_copy_express_order:
                APPUtils.copyToClipboard(this, tvExpressOrder.getText().toString());
                ToastUtils.show(this, "复制成功");
                break;
            case R.id.bn_copy_addr:
                if (order == null) return;
                // Joins name, phone and address with three spaces between them.
                APPUtils.copyToClipboard(this, order.consignee + "   " + order.phone + "   " +
                        order.address);
                ToastUtils.show(this, "复制成功");
                break;
            case R.id.bn_cancel_order:
                MessageDialog.createDefault()
                        .setTitle("关闭订单，买家将不能付款，是否确定关闭订单")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingProgress();
                                // The request body is the JSON object {"order_id": id} sent as
                                // UTF-8 JSON. On success the order is reloaded rather than the
                                // screen closed, so it redraws from the server's new status.
                                Map<String, Object> map = new HashMap<>();
                                map.put("order_id", order.order_id);
                                String json = JSON.toJSONString(map);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                getApi().closeOrder(requestBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                                    @Override
                                    public void onCallback(BaseEntity<JSONObject> response, int code) {
                                        dismissLoadingProgress();
                                        if (code > 0) {
                                            ToastUtils.show(OrderDetailActivity.this, "已关闭订单");
                                            loadOrderDetail();
                                        }
                                    }
                                }.acceptNullData(true));
                            }
                        })
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.bn_send_goods:
                // 777 is the request code that onActivityResult checks for.
                PostActivity.start(OrderDetailActivity.this, order, 777);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the shipping screen triggers a reload; a cancelled one
        // leaves the order as bound.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from running after the screen is gone, where
        // onFinish would try to show the timeout dialog.
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        super.onDestroy();
    }

    /**
     * greenrobot EventBus delivers events on the main thread to a method with this name. A
     * seller-closed event shows a dialog the user must confirm before leaving; the Alipay and
     * WeChat Pay success events close the pay dialog and reload. Other events are ignored.
     */
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case MyConstants.EVENT_SELLER_CLOSE_ORDER:
                MessageDialog dialog = MessageDialog.createDefault();
                dialog.setCancelable(false);
                dialog.setMessage("店主已关闭订单，请重新下单");
                dialog.setMessageGravity(Gravity.CENTER);
                dialog.setHideLeftButton(true);
                dialog.setRightClickListener(v -> onExitDialogClick(v));
                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case MyConstants.EVENT_ALIPAY_OK:
            case MyConstants.EVENT_WXPAY_OK:
                // payDialog stays null until the pay button has been tapped.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                loadOrderDetail();
                break;
        }
    }

    /**
     * Shows the loading indicator, then closes the screen, since the order was closed by its
     * seller.
     */
    private void onExitDialogClick(View v) {
        showLoadingProgress();
        finish();
    }


}
