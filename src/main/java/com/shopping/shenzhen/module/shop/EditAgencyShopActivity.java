/*
 * Lets a user edit the sale price of each spec of a product they act as agent for, within the
 * minimum and maximum price of each spec. On start it requests the detail for the goods id from
 * the intent, shows the product header and fills the spec list that backs the RecyclerView. Each
 * row's price field writes the text back into the same spec object. The batch dialog's earning
 * event recomputes every price from an earning and the two commission rates. Save checks every
 * price, posts the whole list as JSON and closes the screen on success.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.EarningInputInfo;
import com.shopping.shenzhen.bean.EditAgencyInfoBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.BatchSettingEarningDialog;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.MathUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditAgencyShopActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.view_bg_1)
    View viewBg1;
    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_agency_num)
    TextView tvAgencyNum;
    @BindView(R.id.tv_commission_rate_tip)
    TextView tvCommissionRateTip;
    @BindView(R.id.iv_commission_explain)
    ImageView ivCommissionExplain;
    @BindView(R.id.tv_commission_rate)
    TextView tvCommissionRate;
    @BindView(R.id.view_line_refund)
    View viewLineRefund;
    @BindView(R.id.tv_can_refund_day_tip)
    TextView tvCanRefundDayTip;
    @BindView(R.id.tv_can_refund_day)
    TextView tvCanRefundDay;
    @BindView(R.id.cl_layout_1)
    ConstraintLayout clLayout1;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_batch_setting)
    ShapeText tvBatchSetting;
    @BindView(R.id.tv_save)
    ShapeText tvSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Read from the launch intent, falling back to 0 when the extra is missing, and sent unchanged
     * to the detail request.
     */
    private int goodsId;
    /**
     * Stays null until the detail request succeeds; bindSpec and calcSalePrice read its goods
     * rates, and they only run once specList has rows, which are copied from this object.
     */
    private EditAgencyInfoBean agencyInfo;
    /**
     * The same list instance the adapter was built with, so it is cleared and refilled in place,
     * never reassigned; edits to its items followed by notifyDataSetChanged are what the rows
     * show.
     */
    private List<EditAgencyInfoBean.Specs> specList = new ArrayList<>();
    private BaseQuickAdapter specsAdapter;

    /**
     * Passes the goods id under the key "goods_id", which initView reads back with getIntExtra.
     */
    public static void start(Context context,int goods_id) {
        Intent intent = new Intent(context,EditAgencyShopActivity.class);
        intent.putExtra("goods_id",goods_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_edit_agency_shop;
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getIntExtra("goods_id",0);
        tvBatchSetting.setOnClickListener(this::onBatchSettingClick);
        tvSave.setOnClickListener(this::onSaveClick);
        ivCommissionExplain.setOnClickListener(this::onCommissionExplainClick);

        // The adapter is built before the detail request so that refreshView, reached from the
        // request's callback, always has a specsAdapter to notify.
        initAdapter();
        loadDetail();
    }

    private void onBatchSettingClick(View view){
        BatchSettingEarningDialog.newInstance().show(getSupportFragmentManager(),null);
    }

    private void onSaveClick(View view){
        commitSpecs();
    }

    private void onCommissionExplainClick(View view){
        MessageDialog.createDefault().setHideLeftButton(true).setButtonTexts("","确定").setMessage(getString(R.string.tips_commission_str)).
                show(getSupportFragmentManager(),"");
    }

    /**
     * Checks specs in list order and stops at the first bad one, so nothing is sent until every
     * spec passes. A price outside its range is replaced by the nearest bound and the rows are
     * redrawn, but the user must press save again to submit.
     */
    private void commitSpecs() {
        for (int i = 0; i < specList.size(); i++) {
            EditAgencyInfoBean.Specs specs = specList.get(i);
            // Empty text or a lone dot is caught first because new Double and new BigDecimal would
            // throw NumberFormatException on either.
            if (TextUtils.isEmpty(specs.getSale_price()) || ".".equals(specs.getSale_price())){
                ToastUtils.show(EditAgencyShopActivity.this,"请输入售价");
                return;
            }
            if (new Double(specs.getSale_price()).compareTo(new Double("0.01"))<0){
                ToastUtils.show(EditAgencyShopActivity.this,"售价不得小于0.01");
                return;
            }
            // Min and max prices must be numeric strings or these constructors throw. With min 10
            // and max 50, a price of 8 becomes 10 and a price of 60 becomes 50.
            BigDecimal bigDecimalMin = new BigDecimal(specs.getMin_price());
            BigDecimal bigDecimalMax = new BigDecimal(specs.getMax_price());
            BigDecimal bigDecimal = new BigDecimal(specs.getSale_price());
            if (bigDecimal.compareTo(bigDecimalMin) < 0){
                ToastUtils.show(EditAgencyShopActivity.this,"设置售价不能低于最低售价");
                specs.setSale_price(specs.getMin_price());
                specsAdapter.notifyDataSetChanged();
                return;
            }
            if (bigDecimal.compareTo(bigDecimalMax) > 0){
                ToastUtils.show(EditAgencyShopActivity.this,"设置售价不能高于最高售价");
                specs.setSale_price(specs.getMax_price());
                specsAdapter.notifyDataSetChanged();
                return;
            }
        }

        // The body is a JSON object whose "spec" key holds the full list with the edited sale
        // prices, serialised by fastjson.
        Map<String,Object> map = new HashMap<>();
        map.put("spec",specList);
        String str = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),str);
        getApi().commitAgencyShop(body).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object data, int code) {
                handleResponse((BaseEntity) data,code);
            }

            public void handleResponse(BaseEntity<JSONObject> response, int code) {
                // Only a positive code counts as success; after the toast, event 104 is posted to
                // EventBus listeners before this screen finishes. Other codes leave the screen
                // open.
                if (code > 0){
                    //提交成功
                    ToastUtils.show(EditAgencyShopActivity.this,"编辑成功");
                    EventBus.getDefault().post(MsgEvent.obtain(104));
                    EditAgencyShopActivity.this.finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Returns early when no detail has arrived. Otherwise it assumes getGoods() is non-null,
     * because each header field is read from it.
     */
    private void refreshView() {
        if (agencyInfo == null){
            return;
        }

        tvShopName.setText(agencyInfo.getGoods().getGoods_name());
        ImageUtil.loadImg(this,ivImage,agencyInfo.getGoods().getDefault_image());
        tvAgencyNum.setText(agencyInfo.getProxy_num()+"人已代理");
        // The stored rate is a fraction, so it is multiplied by 100 for display: a rate of 0.1 is
        // shown as ten percent.
        tvCommissionRate.setText(MathUtils.mul(agencyInfo.getGoods().getExtend_rate(),"100")+"%");
        tvCanRefundDay.setText(agencyInfo.getGoods().getCan_refund_day() + "天");

        // Refilled rather than replaced, so the adapter keeps the list it was given.
        specList.clear();
        specList.addAll(agencyInfo.getSpecs());
        specsAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        specsAdapter = new BaseQuickAdapter<EditAgencyInfoBean.Specs, BaseViewHolder>(R.layout.item_edit_agency,specList) {
            @Override
            protected void convert(BaseViewHolder helper, EditAgencyInfoBean.Specs item) {
                bindSpec(helper,item);
            }

            // The row label counts from 1, so the first row reads "规格1". The hint shows the spec's
            // minimum price whenever the field is empty.
            protected void bindSpec(BaseViewHolder holder,EditAgencyInfoBean.Specs specs){
                holder.setText(R.id.tv_spec_tip,"规格"+(holder.getAdapterPosition()+1));
                holder.setText(R.id.tv_spec_name,specs.getProp_value());
                PriceView tv_price_view_agency = holder.getView(R.id.tv_price_view_agency);

                // Earnings are shown only when both prices are present: earn = sale − price, then
                // both commissions are taken off that earn. With sale 120, price 100, extend rate
                // 0.1 and platform rate 0.05, earn is 20 and the value shown is 20 − (2 + 1) = 17.
                if (!TextUtils.isEmpty(specs.getSale_price()) && !TextUtils.isEmpty(specs.getPrice())){
                    double earnPrice = MathUtils.sub(specs.getSale_price(),specs.getPrice());
                    // 收益扣除推广佣金和平台佣金
                    tv_price_view_agency.setPrice(MathUtils.formatPrice(MathUtils.sub(earnPrice,
                            MathUtils.add(
                                    MathUtils.mul(""+earnPrice, agencyInfo.getGoods().getExtend_rate()),
                                    MathUtils.mul(""+earnPrice, agencyInfo.getGoods().getPlatform_rate())))));
                }

                EditText sellingPriceEdit = holder.getView(R.id.et_selling_price);
                sellingPriceEdit.setText(specs.getSale_price());
                sellingPriceEdit.setHint("最低售价为¥"+specs.getMin_price());

                sellingPriceEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the text has more than two digits after the dot, it is replaced
                        // with APPUtils.getDecimalFormat's result and a toast is shown. The
                        // field's text is then stored on the spec at this row's position.
                        if (s.length() > 0){
                            if (s.toString().contains(".")){
                                String[] split = s.toString().split("\\.");
                                if(split.length>1&&split[1].length()>2){//判断小数位数是否大于两位
                                    sellingPriceEdit.setText(APPUtils.getDecimalFormat(s.toString()));//截取新字符串
                                    ToastUtils.show(EditAgencyShopActivity.this,"小数点最多输入2位");
                                }
                            }
                            // Reads the field again instead of s, so the stored value is the text
                            // after any trimming above; commitSpecs and the batch handler work
                            // from these stored strings.
                            specList.get(holder.getAdapterPosition()).setSale_price(sellingPriceEdit.getText().toString());
                        }
                        else {
                            sellingPriceEdit.setHint("最低售价为¥"+specs.getMin_price());
                            // An emptied field stores "", which commitSpecs rejects with a prompt
                            // to enter a price.
                            specList.get(holder.getAdapterPosition()).setSale_price("");
                        }
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(specsAdapter);
    }

    private void loadDetail() {
        getApi().getEditAgencyDetailInfo(goodsId).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object data, int code) {
                handleDetail((BaseEntity) data,code);
            }

            public void handleDetail(BaseEntity<EditAgencyInfoBean> detail, int code) {
                if (code > 0){
                    agencyInfo = detail.data;
                    refreshView();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * EventBus delivers posted MsgEvents here on the main thread; only the earning-input event is
     * handled. Every spec gets a new sale price, is clamped to its range and, unlike commitSpecs,
     * the loop goes on through all specs. Then the list is redrawn once.
     */
    public void onEventMainThread(MsgEvent msgEvent){
        if (msgEvent.what == MyConstants.EVENT_INPUT_EARNING){
            EarningInputInfo earningInputInfo = (EarningInputInfo) msgEvent.obj;
            for (EditAgencyInfoBean.Specs spec : specList) {
                // Type 0 treats the input as a percentage of the spec's price. With price 100 and
                // input 20, the earning is 100 × 0.2 = 20, which calcSalePrice then turns into a
                // sale price. Any other type uses the input directly as the earning.
                if (earningInputInfo.currentType == 0){
                    //赚/售价百分比计算
                    String sale_price = "" + MathUtils.mul(spec.getPrice(),
                            MathUtils.div(earningInputInfo.earningStrng,"100")+"");
                    spec.setSale_price(calcSalePrice(sale_price,spec.getPrice()));
                }
                else {
                    //按金额计算
                    spec.setSale_price(calcSalePrice(earningInputInfo.earningStrng,spec.getPrice()));
                }

                // Each clamped spec shows its own toast, so several out-of-range specs give
                // several toasts.
                BigDecimal bigDecimalMin = new BigDecimal(spec.getMin_price());
                BigDecimal bigDecimalMax = new BigDecimal(spec.getMax_price());
                BigDecimal bigDecimal = new BigDecimal(spec.getSale_price());
                if (bigDecimal.compareTo(bigDecimalMin) < 0){
                    ToastUtils.show(EditAgencyShopActivity.this,"设置售价不能低于最低售价");
                    spec.setSale_price(spec.getMin_price());
                }
                else if (bigDecimal.compareTo(bigDecimalMax) > 0){
                    ToastUtils.show(EditAgencyShopActivity.this,"设置售价不能高于最高售价");
                    spec.setSale_price(spec.getMax_price());
                }
            }
            specsAdapter.notifyDataSetChanged();
        }
    }

    // 售价 = 收益 / (1 - 推广佣金比例 - 平台佣金比例) + 进价
    private String calcSalePrice(String earnPrice, String buyPrice) {
        // With extend rate 0.1 and platform rate 0.05, earnPercent is 0.85. An earning of 17 on a
        // buy price of 100 gives 17 / 0.85 + 100 = 120. This is the reverse of the earnings shown
        // in bindSpec.
        String earnPercent = MathUtils.sub(1d,MathUtils.add(agencyInfo.getGoods().getExtend_rate(),agencyInfo.getGoods().getPlatform_rate()))+"";
        return MathUtils.formatPrice(MathUtils.add(""+MathUtils.div(earnPrice,earnPercent),buyPrice));
    }
}
