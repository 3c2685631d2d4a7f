/*
 * Shows a checkout screen for one order: delivery address, a list of cart items with their prices,
 * the order total, a note field and an Alipay/WeChat choice, then creates the order and starts
 * payment. init reads the intent extras, sets up the item list and either renders the order passed
 * in or fetches one; refreshView redraws address, total and items from orderInfo. Picking or
 * editing an address stores addressId through showAddress and re-fetches the order, so the shown
 * figures come from the server for that address. submitOrder posts the address, note and, for
 * buy-now, the first cart item's fields as JSON, then hands the returned order number to payAgent;
 * payment results arriving as MsgEvent close the screen.
 */
package com.shopping.shenzhen.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.lib.utils.JsonUtils;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.address.AddressListActivity;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.CommitOrderBackInfo;
import com.shopping.shenzhen.bean.CommitOrderInfo;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.pay.WebPayAgent;
import com.shopping.shenzhen.utils.TimeoutChecker;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.address_bg)
    View                            addressBg;
    @BindView(R.id.tv_name)
    TextView                        tvName;
    @BindView(R.id.tv_number)
    TextView                        tvNumber;
    @BindView(R.id.tv_address)
    TextView                        tvAddress;
    @BindView(R.id.rv_order)
    RecyclerView                    rvOrder;
    @BindView(R.id.tv_pay_desc)
    TextView                        tvPayDesc;
    @BindView(R.id.tv_alipay)
    TextView                        tvAlipay;
    @BindView(R.id.iv_alipay)
    ImageView                       ivAlipay;
    @BindView(R.id.tv_wx)
    TextView                        tvWx;
    @BindView(R.id.iv_wx)
    ImageView                       ivWx;
    @BindView(R.id.cl_pay)
    ConstraintLayout                clPay;
    @BindView(R.id.bottom)
    View                            bottom;
    @BindView(R.id.tv_heji)
    TextView                        tvHeji;
    @BindView(R.id.price_view)
    PriceView                       priceView;
    @BindView(R.id.tv_pay)
    TextView                        tvPay;
    @BindView(R.id.tv_address_empty)
    TextView                        tvAddressEmpty;
    @BindView(R.id.iv_address)
    ImageView                       ivAddress;
    @BindView(R.id.tv_default)
    ShapeText                       tvDefault;
    @BindView(R.id.et_leave_message)
    EditText                        et_leave_message;
    @BindView(R.id.iv_clear_message)
    ImageView                       iv_clear_message;

    private TimeoutChecker          clickGuard    = new TimeoutChecker(500L);
    /**
     * Set just before the submit request is queued and cleared in its callback; while it is true
     * submitOrder returns at once, so repeated taps on pay send one request at a time.
     */
    private boolean                 submitting;
    private RecyclerAdapter<CommitOrderInfo.CartsBean> cartAdapter;
    /**
     * Items shown by cartAdapter; refreshView points this field at the cart list of the latest
     * order.
     */
    private List<CommitOrderInfo.CartsBean> carts = new ArrayList<>();
    /**
     * Current order snapshot; null until passed in the intent or loaded from the server, and read
     * by refreshView, fetchOrderInfoForAddr and submitOrder.
     */
    private CommitOrderInfo         orderInfo;
    /**
     * Id of the shown delivery address; null or empty means no address, and submitOrder refuses to
     * send in that case.
     */
    private String                  addressId;
    /**
     * When true the order is a single buy-now item, and its spec, goods, quantity and sharer are
     * taken from the first cart entry for the requests.
     */
    private boolean                 isPayNow;
    /**
     * Sent as live_id only on buy-now submits.
     */
    private int                     liveId;
    /**
     * Result of the last successful submit; a payment-cancel event uses its order ids to pick
     * which order screen to open.
     */
    private CommitOrderBackInfo     backInfo;

    private WebPayAgent payAgent;

    /**
     * info may be null, in which case init falls through to fetchCommitOrderInfo and loads the
     * order from the server.
     */
    public static void start(Context context, CommitOrderInfo info, boolean isPayNow) {
        Intent it = new Intent(context, OrderPayActivity.class);
        it.putExtra("info", info);
        it.putExtra("isPayNow", isPayNow);
        context.startActivity(it);
    }
    /**
     * Same as start but also passes the live id; without that extra init falls back to
     * MyContext.liveId.
     */
    public static void startWithLive(Context context, CommitOrderInfo info, boolean isPayNow,int liveId) {
        Intent it = new Intent(context, OrderPayActivity.class);
        it.putExtra("info", info);
        it.putExtra("isPayNow", isPayNow);
        it.putExtra("liveId", liveId);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order_pay;
    }

    @Override
    protected void init() {
        isPayNow = getIntent().getBooleanExtra("isPayNow", false);

        //直播ID，未传入时取全局变量
        liveId = getIntent().getIntExtra("liveId", MyContext.liveId);
        orderInfo = (CommitOrderInfo) getIntent().getSerializableExtra("info");
        // Run before the order loads, so one payment icon is already selected when pay is tapped.
        updatePayMethod();
        // Address views start hidden with the empty prompt shown until refreshView or showAddress
        // fills them.
        hideView(tvName, tvNumber, tvAddress, tvDefault);
        showView(tvAddressEmpty);
        payAgent = new WebPayAgent(this);
        // Registered here and unregistered in onDestroy, so payAgent's event subscription lasts as
        // long as this screen.
        EventBus.getDefault().register(payAgent);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        rvOrder.setNestedScrollingEnabled(false);
        int spacePx = getResources().getDimensionPixelSize(R.dimen.s13);
        int dividerHeightPx = getResources().getDimensionPixelSize(R.dimen.s4);
        rvOrder.addItemDecoration(new LinearDivider(0, dividerHeightPx, spacePx));
        cartAdapter = new RecyclerAdapter<CommitOrderInfo.CartsBean>(this, R.layout.ac_order_pay_market_item, carts) {
            @Override
            protected void convert(AdapterViewHolder helper, CommitOrderInfo.CartsBean item) {
                helper.setImageUrl(R.id.iv_pic, item.getGoods_image());
                helper.setText(R.id.tv_name, item.getGoods_name());
                boolean hasParameter = false;
                // Empty spec text hides the parameter line; JSON text becomes key:value pairs in
                // the JSON's own key order, e.g. {"color":"red","size":"L"} gives "color:red
                // size:L  "; any other text is shown as is.
                if (!TextUtils.isEmpty(item.getJson())) {
                    hasParameter = true;
                    if (JsonUtils.isJson(item.getJson())) {
                        LinkedHashMap<String, String> linkedHashMap = JSON.parseObject(item.getJson(), LinkedHashMap.class);
                        StringBuilder sb = new StringBuilder();
                        for (Map.Entry<String, String> m : linkedHashMap.entrySet()) {
                            sb.append(m.getKey()).append(":").append(m.getValue()).append("  ");
                        }
                        helper.setText(R.id.tv_parameter, sb.toString());
                    } else {
                        helper.setText(R.id.tv_parameter, item.getJson());
                    }
                }
                helper.setVisible(R.id.tv_parameter, hasParameter);
                helper.setPrice(R.id.price_view, item.getPrice());
                helper.setText(R.id.tv_count, "数量：" + item.getQuantity());

                //金额、运费、小计
                helper.setPrice(R.id.amount_price_view, item.getGoods_price());
                helper.setPrice(R.id.express_price_view, item.getAdjust_amount());
                helper.setPrice(R.id.need_pay_price_view_2, item.getTotal_price());            }
        };
        rvOrder.setAdapter(cartAdapter);
        initListeners();
        loadData();
    }

    /**
     * 账号禁用支付宝时隐藏支付宝选项并默认选中微信，否则默认选中支付宝
     */
    private void updatePayMethod() {
        if (App.myAccount.data.banAlipay) {
            hideView(tvAlipay, ivAlipay);
            ivWx.setSelected(true);
            ivAlipay.setSelected(false);
        } else {
            showView(tvAlipay, ivAlipay);
            ivWx.setSelected(false);
            ivAlipay.setSelected(true);
        }
    }

    private void initListeners() {
        iv_clear_message.setOnClickListener((View view) -> clearMessage(view));
        et_leave_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the note has text, so clearMessage emptying
                // the field also hides the icon through this watcher.
                if(editable.length()>0){
                    showView(iv_clear_message);
                }else{
                    hideView(iv_clear_message);
                }
            }

        });
    }

    private void clearMessage(View view) {
        et_leave_message.setText("");
    }

    /**
     * Uses the order passed in the intent if there is one; otherwise asks the server with all-zero
     * arguments.
     */
    private void loadData() {
        if (orderInfo != null) {
            refreshView();
        } else {
            fetchCommitOrderInfo();
        }
    }

    private void fetchCommitOrderInfo() {
        getApi().getCommitOrderInfo(0, 0, 0, 0).enqueue(new Tcallback<BaseEntity<CommitOrderInfo>>() {
            @Override
            public void onCallback(@Nullable BaseEntity<CommitOrderInfo> bean, int id) {
                // A positive id is treated as success here; on any other value the screen keeps
                // what it already shows.
                if (id > 0) {
                    orderInfo = bean.data;
                    refreshView();
                }
            }
        });
    }

    /**
     * Re-requests the order for the current addressId and replaces orderInfo with the reply; for a
     * cart checkout the item fields stay zero and the sharer "0".
     */
    private void fetchOrderInfoForAddr() {
        int spec_id = 0;
        int goods_id = 0;
        int quantity = 0;
        String share_user = "0";
        // A buy-now order must hold at least one cart entry, since get(0) throws on an empty list.
        if (isPayNow && orderInfo != null) {
            spec_id = orderInfo.getCarts().get(0).getSpec_id();
            goods_id = orderInfo.getCarts().get(0).getGoods_id();
            quantity = orderInfo.getCarts().get(0).getQuantity();
            share_user = orderInfo.getCarts().get(0).getShare_user();
        }
        getApi().getCommitOrderInfoForUpdateAddr(addressId, spec_id, goods_id, quantity,share_user).enqueue(new Tcallback<BaseEntity<CommitOrderInfo>>() {
            @Override
            public void onCallback(@Nullable BaseEntity<CommitOrderInfo> bean, int id) {
                if (id > 0) {
                    orderInfo = bean.data;
                    refreshView();
                }
            }
        });
    }

    private void refreshView() {
        Address address = orderInfo.getAddrInfo();
        if (address != null) {
            showAddress(address);
        } else {
            hideView(tvName, tvNumber, tvAddress, tvDefault);
            showView(tvAddressEmpty);
        }
        // Total comes from the server's order amount, not from summing the item rows.
        priceView.setPrice(orderInfo.getAllAmount());
        carts.clear();
        carts = orderInfo.getCarts();
        // The existing adapter is cleared and refilled rather than replaced, so the same adapter
        // and divider stay attached to the list.
        cartAdapter.clear();
        cartAdapter.addData(carts);
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in init; skipping it would leave payAgent subscribed after
        // the screen is gone.
        EventBus.getDefault().unregister(payAgent);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request started from address_bg; a cancelled pick, or a result
        // without an address, leaves the current address in place.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Address address = (Address) data.getSerializableExtra("data");
            if (address != null) {
                showAddress(address);
                // The address is drawn at once, then the order is refetched for it.
                fetchOrderInfoForAddr();
            }
        }
    }

    private void showAddress(Address address) {
        // This is the id submitOrder sends, so every path that shows an address also makes it the
        // one to ship to.
        addressId = address.addressId;
        tvName.setText(address.name);
        tvNumber.setText(address.phone);
        // Parts are joined with no separators in province, city, area, town, street order.
        tvAddress.setText(address.province + address.city + address.area + address.town + address.address);
        showView(ivAddress, tvName, tvNumber, tvAddress);
        hideView(tvAddressEmpty);
        if (address.isDefault == 1) {
            showView(tvDefault);
        } else {
            hideView(tvDefault);
        }
    }

    /**
     * Handles MsgEvent on the main thread when EventBus delivers it: payment cancel routes to the
     * new order, payment success closes, deleting the default address clears it, and an edit of
     * the shown address redraws and refetches.
     */
    public void onEventMainThread(MsgEvent e) {
        if (e.what == MyConstants.EVENT_ALIPAY_CANCEL || e.what == MyConstants.EVENT_WXPAY_CANCEL) {
            ToastUtils.show(this, "取消支付");
            // With one created order its detail page opens, e.g. order ids ["123"] open order 123;
            // with several the buyer order list opens; before any submit nothing opens and the
            // screen just closes. parseInt throws if the id is not numeric.
            if(backInfo != null && backInfo.getOrder_id() != null && !backInfo.getOrder_id().isEmpty()){
                if(backInfo.getOrder_id().size() == 1){
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.order_id = Integer.parseInt(backInfo.getOrder_id().get(0));
                    OrderDetailActivity.startAsBuyer(this, orderInfo);
                }else{
                    OrderActivity.openBuyer(this,1);
                }
            }
            finish();
        } else if (e.what == MyConstants.EVENT_ALIPAY_OK || e.what == MyConstants.EVENT_WXPAY_OK) {
            finish();
        } else if (e.what == MyConstants.EVENT_DELECT_DEFULT_ADDRESS) {
            // Clearing addressId makes submitOrder refuse until another address is picked.
            addressId = "";
            hideView(tvName, tvNumber, tvAddress, tvDefault);
            showView(tvAddressEmpty);
        } else if(e.what == MyConstants.EVENT_ADDR_UPDATE){
            Address a=(Address)e.obj;
            // Only an edit of the address currently shown counts; TextUtils.equals also treats two
            // nulls as equal.
            if(a!=null && TextUtils.equals(a.getAddressId(),addressId)){
                showAddress(a);
                fetchOrderInfoForAddr();
            }
        }
    }

    @OnClick({R.id.iv_wx, R.id.tv_pay, R.id.iv_alipay, R.id.address_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                ivAlipay.setSelected(false);
                ivWx.setSelected(true);
                break;
            case R.id.iv_alipay:
                ivAlipay.setSelected(true);
                ivWx.setSelected(false);
                break;
            case R.id.tv_pay: {
                submitOrder();
                break;
            }
            case R.id.address_bg: {
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.setAction(Intent.ACTION_PICK);
                // Request code 100 is the one onActivityResult checks for the picked address.
                startActivityForResult(intent, 100);
            }
        }
    }

    /**
     * Checks run in order: a submit already in flight, a missing address, then WeChat chosen but
     * not reported installed; only after all pass is the request built and sent.
     */
    private void submitOrder() {
        if (submitting) {
            return;
        }
        if(TextUtils.isEmpty(addressId)){
            ToastUtils.show(this,"请填写收货人信息!");
            return;
        }

        if (ivWx.isSelected() && !ShareHelper.isWechatInstalled(this, true)) {
            return;
        }
        String memo=et_leave_message.getText().toString();
        Map<String,Object> params=new HashMap<>();
        params.put("addrId",addressId);
        // The memo key is left out when the note is empty.
        if(!TextUtils.isEmpty(memo)){
            params.put("memo",memo);
        }
        // For buy-now the first cart item and the live id go with the request; a cart checkout
        // sends only the address and optional note.
        if(isPayNow){
            params.put("spec_id",orderInfo.getCarts().get(0).getSpec_id());
            params.put("goods_id",orderInfo.getCarts().get(0).getGoods_id());
            params.put("quantity",orderInfo.getCarts().get(0).getQuantity());
            params.put("share_user",orderInfo.getCarts().get(0).getShare_user());
            params.put("live_id",liveId);
        }

        String ent = JSON.toJSONString(params);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, ent);
        // Set only after every check has passed, so an early return never leaves the flag stuck
        // on.
        submitting = true;
        getApi().commitOrderDirect(body)
                .enqueue(new Tcallback<BaseEntity<CommitOrderBackInfo>>() {
            @Override
            public void onCallback(@Nullable BaseEntity<CommitOrderBackInfo> bean, int id) {
                submitting = false;
                // The cart refresh event and the payment request happen only when the reply
                // carries a non-empty order number; otherwise the screen stays open and pay can be
                // tapped again.
                if(id>0 && bean != null && bean.data != null) {
                    backInfo = bean.data;
                    if(bean.data.getOrder_sn() != null && !bean.data.getOrder_sn().isEmpty()) {
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_SHOP_CART_AND_DETAIL));
                        // 微信支付传1，支付宝传2
                        payAgent.requestPayInfo(0, ivWx.isSelected() ? 1 : 2,
                                bean.data.getOrder_sn(), 102);
                    }
                }
            }
        });
    }
}
