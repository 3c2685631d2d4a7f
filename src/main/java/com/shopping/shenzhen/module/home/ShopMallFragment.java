/*
 * Shows the store dashboard for an account that can act as a merchant or, once approved, as a
 * supplier, filling one shared layout from whichever profile was last fetched. initData registers
 * for bus events and fetches the merchant profile. Each successful fetch caches the profile and
 * shows or hides the merchant-only and supplier-only sections; a merchant fetch also chains a
 * banner fetch. The fields shopMode, accountType and amountHidden are shared with the click
 * handler: they decide which profile the switch button loads next, which detail page and
 * withdrawal URL open, and whether amounts are masked. Incoming events re-fetch one of the two
 * profiles.
 */
package com.shopping.shenzhen.module.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.ApplyStepInfo;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.bean.ShopSupplierInfoBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.enterapply.EnterApplyActivity;
import com.shopping.shenzhen.module.enterapply.EnterApplyResultActivity;
import com.shopping.shenzhen.module.enterapply.EnterApplyWaitActivity;
import com.shopping.shenzhen.module.live.CreateLiveActivity;
import com.shopping.shenzhen.module.myinfo.CheckIdActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderActivity;
import com.shopping.shenzhen.module.shop.BalanceDetailActivity;
import com.shopping.shenzhen.module.shop.FreightTemplateActivity;
import com.shopping.shenzhen.module.shop.MoneyManageActivity;
import com.shopping.shenzhen.module.shop.ShopManageActivity;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtil;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 注意区分商户和供应商
 */

public class ShopMallFragment extends BaseFragment {
    /**
     * ButterKnife binds each annotated field to the view with that id in the layout returned by
     * getLayoutId, so every id here must exist in that layout.
     */
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.iv_my_shop)
    ImageView ivMyShop;
    @BindView(R.id.iv_shop_fitment)
    ImageView ivShopFitment;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.tv_status_text)
    ShapeText tv_status_text;
    @BindView(R.id.tv_copy)
    ShapeText tvCopy;
    @BindView(R.id.iv_start_live)
    ImageView ivStartLive;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.tv_num_content)
    TextView tvNumContent;
    @BindView(R.id.tv_money_tip)
    TextView tvMoneyTip;
    @BindView(R.id.iv_hidden)
    ImageView ivHidden;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tg_anchor)
    TextView tv_tg_anchor;
    @BindView(R.id.tv_tg_anchor_add_money)
    TextView tv_tg_anchor_add_money;
    @BindView(R.id.tv_withdrawal)
    ShapeText tvWithdrawal;
    @BindView(R.id.ll_data_1)
    LinearLayout llData1;
    @BindView(R.id.tv_today_inmoney_tip)
    TextView tvTodayInmoneyTip;
    @BindView(R.id.tv_today_inmoney)
    TextView tvTodayInmoney;
    @BindView(R.id.tv_today_add_money_tip)
    TextView tvTodayAddMoneyTip;
    @BindView(R.id.tv_today_add_money)
    TextView tvTodayAddMoney;
    @BindView(R.id.tv_all_inmoney_tip)
    TextView tvAllInmoneyTip;
    @BindView(R.id.tv_all_inmoney)
    TextView tvAllInmoney;
    @BindView(R.id.tv_today_add_all_money_tip)
    TextView tvTodayAddAllMoneyTip;
    @BindView(R.id.tv_today_add_all_money)
    TextView tvTodayAddAllMoney;
    @BindView(R.id.ll_data_2)
    LinearLayout llData2;

    @BindView(R.id.tv_for_the_tip)
    TextView tvForTheTip;
    @BindView(R.id.tv_for_the_inmoney)
    TextView tvForTheInmoney;
    @BindView(R.id.tv_for_the_add_money_tip)
    TextView tvForTheAddMoneyTip;
    @BindView(R.id.tv_for_the_add_money)
    TextView tvForTheAddMoney;
    @BindView(R.id.tv_today_order_tip)
    TextView tvTodayOrderTip;
    @BindView(R.id.tv_today_order_num)
    TextView tvTodayOrderNum;
    @BindView(R.id.tv_today_add_order_tip)
    TextView tvTodayAddOrderTip;
    @BindView(R.id.tv_today_add_order)
    TextView tvTodayAddOrder;
    @BindView(R.id.tv_today_order_money_tip)
    TextView tvTodayOrderMoneyTip;
    @BindView(R.id.tv_today_order_money)
    TextView tvTodayOrderMoney;
    @BindView(R.id.tv_today_order_add_money_tip)
    TextView tvTodayOrderAddMoneyTip;
    @BindView(R.id.tv_today_order_add_money)
    TextView tvTodayOrderAddMoney;
    @BindView(R.id.iv_become_supplier)
    ImageView ivBecomeSupplier;

    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.iv_banner)
    RoundedImageView iv_banner;
    @BindView(R.id.cl_invite)
    ConstraintLayout clInvite;
    @BindView(R.id.tv_invite_tip)
    TextView tvInviteTip;
    @BindView(R.id.cl_invite_friend_layout)
    ConstraintLayout cl_invite_friend_layout;
    @BindView(R.id.tv_invite_friend)
    ShapeText tvInviteFriend;
    @BindView(R.id.cl_invite_anchor_layout)
    ConstraintLayout cl_invite_anchor_layout;
    @BindView(R.id.tv_invite_anchor)
    ShapeText tvInviteAnchor;
    @BindView(R.id.cl_shop_manage)
    ConstraintLayout clShopManage;
    @BindView(R.id.tv_shop_manage_tip)
    TextView tvShopManageTip;
    @BindView(R.id.iv_business_manage)
    ImageView ivBusinessManage;
    @BindView(R.id.iv_money_manage)
    ImageView ivMoneyManage;
    @BindView(R.id.iv_freight_sample)
    ImageView ivFreightSample;
    @BindView(R.id.iv_my_fans)
    ImageView ivMyFans;
    @BindView(R.id.cl_shop_order)
    ConstraintLayout clShopOrder;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.cl_unpaid)
    ConstraintLayout clUnpaid;
    @BindView(R.id.iv_unpaid)
    ImageView ivUnpaid;
    @BindView(R.id.tv_unpaid_tip)
    TextView tvUnpaidTip;
    @BindView(R.id.cl_unsend_goods)
    ConstraintLayout clUnsendGoods;
    @BindView(R.id.iv_unsend_goods)
    ImageView ivUnsendGoods;
    @BindView(R.id.tv_unsend_goods_tip)
    TextView tvUnsendGoodsTip;
    @BindView(R.id.cl_untake_goods)
    ConstraintLayout clUntakeGoods;
    @BindView(R.id.iv_untake_goods)
    ImageView ivUntakeGoods;
    @BindView(R.id.tv_untake_goods_tip)
    TextView tvUntakeGoodsTip;
    @BindView(R.id.cl_after_sale)
    ConstraintLayout clAfterSale;
    @BindView(R.id.iv_after_sale)
    ImageView ivAfterSale;
    @BindView(R.id.tv_after_sale_tip)
    TextView tvAfterSaleTip;
    @BindView(R.id.cl_my_tools)
    ConstraintLayout clMyTools;
    @BindView(R.id.tv_tools_tip)
    TextView tvToolsTip;

    @BindView(R.id.tv_unpaid_num)
    TextView tvUnpaidNum;
    @BindView(R.id.tv_unsend_goods_num)
    TextView tvUnsendGoodsNum;
    @BindView(R.id.tv_untake_goods_num)
    TextView tvUntakeGoodsNum;
    @BindView(R.id.tv_after_sale_num)
    TextView tv_after_sale_num;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    // 已邀请的人数
    @BindView(R.id.tv_has_invite_friend_num)
    TextView tvHasInviteFriendNum;
    @BindView(R.id.tv_has_invite_anchor_num)
    TextView tvHasInviteAnchorNum;
    @BindView(R.id.tv_has_invite_friend_tip)
    TextView tvHasInviteFriendTip;
    @BindView(R.id.tv_has_invite_anchor_tip)
    TextView tvHasInviteAnchorTip;


    /**
     * 为true时隐藏
     * 为false时可见
     */
    private boolean amountHidden = false;
    /**
     * Replaced wholesale by handleBanners. Only its first entry is ever shown or opened, so an
     * empty list hides the banner and makes a banner tap do nothing.
     */
    private List<BannerBean> bannerList = new ArrayList<>();

    /**
     * 模式
     * 0商户
     * 1供应商
     */
    private int shopMode;

    /**
     * accountType = 1商户
     * accountType = 3供应商
     */
    private int accountType =1;

    /**
     * Last merchant profile from a successful fetch, null until then. The click handlers that need
     * an invite code, identity status or apply state return early while it is null.
     */
    private ShopInfoBean shopInfo;
    /**
     * Last supplier profile, null until a supplier fetch succeeds, which happens only after the
     * switch button is tapped or the 3037 event arrives.
     */
    private ShopSupplierInfoBean supplierInfo;
    /**
     * Text written into every amount field while amounts are masked.
     */
    private String maskText = "******";

    @Override
    protected int getLayoutId() {
        return R.layout.fr_shop_mall;
    }

    @Override
    protected void initData() {
        // Registering before the first fetch means a refresh event that arrives while that fetch
        // is in flight triggers another load. The matching unregister is in onDestroy; without it
        // the bus would keep a reference to this fragment after it is destroyed.
        EventBus.getDefault().register(this);
        loadShopInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据事件刷新商户或供应商信息
     */
    public void onEventMainThread(MsgEvent event) {
        // EventBus delivers this on the main thread because of the method name. Code 3037
        // re-fetches the supplier profile. Codes 3043, 8001 and 8003 re-fetch the merchant
        // profile, which also re-fetches banners. Any other code is ignored.
        switch (event.what) {
            case 3037:
                loadSupplierInfo();
                break;
            case 3043:
            case 8001:
            case 8003:
                loadShopInfo();
                break;
        }
    }

    /**
     * 获取 商户 信息
     */
    public void loadShopInfo() {
        // The callback receives the parsed response as an Object plus an int result code. The cast
        // assumes this call yields a BaseEntity of ShopInfoBean; the code check happens in
        // handleShopInfo.
        getApi().getShopInfo().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int i) {
                handleShopInfo((BaseEntity<ShopInfoBean>) o, i);
            }
        });
    }

    /**
     * 获取供应商信息
     */
    private void loadSupplierInfo() {
        // Same pattern as loadShopInfo, with the response cast to a BaseEntity of the supplier
        // bean and passed on unchecked to handleSupplierInfo.
        getApi().getSupplierInfo().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int i) {
                handleSupplierInfo((BaseEntity<ShopSupplierInfoBean>) o, i);
            }
        });
    }

    /**
     * 获取入驻步骤
     * 0 没有申请过
     * 1 申请中
     * 2 申请通过
     * 3 申请不通过
     */
    private void loadApplyStep() {
        // Reached only from the become-supplier button, and only when the cached merchant profile
        // has a store_apply value other than 1.
        getApi().getApplyStep().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int i) {
                handleApplyStep((BaseEntity<ApplyStepInfo>) o, i);
            }
        });
    }

    private void handleApplyStep(BaseEntity<ApplyStepInfo> data, int code) {
        // A code of zero or below means the request failed, and no screen is opened.
        if (code <= 0) {
            return;
        }
        // A step outside 0 to 3 matches no case and opens nothing. Steps 2 and 3 open the same
        // result screen and differ only in the flag passed to startAssert: true for step 2, false
        // for step 3.
        switch (data.data.getStep()) {
            case 0:
                APPUtils.start(getActivity(), EnterApplyActivity.class);
                break;
            case 1:
                APPUtils.start(getActivity(), EnterApplyWaitActivity.class);
                break;
            case 2:
                APPUtils.startAssert(getActivity(), EnterApplyResultActivity.class, true);
                break;
            case 3:
                APPUtils.startAssert(getActivity(), EnterApplyResultActivity.class, false);
                break;
        }
    }

    /**
     * 显示供应商信息
     */
    private void showSupplierInfo(ShopSupplierInfoBean supplier) {
        // A response without data leaves every view and cached field as it was.
        if (supplier == null) {
            return;
        }
        // accountType等于3的时候是供应商
        accountType = 3;
        // With accountType set to 3 just above, the withdrawal URL built in the click handler ends
        // in 3 from now on. The cached supplier is read by iv_switch, iv_business_manage and the
        // unmask branch of iv_hidden.
        this.supplierInfo = supplier;
        // A fresh load always starts unmasked, so the eye icon is reset to match the clear values
        // written below.
        amountHidden = false;
        ivHidden.setImageResource(R.drawable.m_dianpu_icon_kekan);
        // Shows the supplier summary, order and tools sections and hides the merchant-only parts.
        // The status badge, avatar and nickname are left alone, so they keep whatever the last
        // merchant load set.
        show(ivSwitch, llData2, clShopOrder, clMyTools);
        hide(tvCopy, iv_banner, ivBecomeSupplier, llData1, clInvite, clShopManage);
        hide(ivStartLive);
        tvTip1.setText("保证金余额：");
        tvMoneyTip.setText("销售余额（元）");
        // tvMoney and the tvTip1/tvNumContent pair are shared with merchant mode. Here they hold
        // the sales balance and the deposit, with the 元 suffix appended to the deposit.
        tvMoney.setText(supplier.getAmount());
        tvNumContent.setText(supplier.getDeposit() + "元");
        tvForTheInmoney.setText(supplier.getStore_wait());
        // Daily deltas get a leading plus sign, so a value of "12.50" shows as "+12.50". Totals
        // are written as returned.
        tvForTheAddMoney.setText("+" + supplier.getToday_wait_amount());
        tvTodayOrderNum.setText(supplier.getOrder_total());
        tvTodayAddOrder.setText("+" + supplier.getToday_order());
        tvTodayOrderMoney.setText(supplier.getTotal_store_amount());
        tvTodayOrderAddMoney.setText("+" + supplier.getToday_store_amount());
        // 显示数量
        showCount(supplier.getPending(), tvUnpaidNum);
        showCount(supplier.getAccepted(), tvUnsendGoodsNum);
        showCount(supplier.getShipped(), tvUntakeGoodsNum);
        showCount(supplier.getFinished(), tv_after_sale_num);
    }

    /**
     * Shows the badge with the number when count is positive and hides it for zero or a negative
     * count; for example, 7 sets the text to "7". The number is concatenated with an empty string
     * because setText with a plain int would be read as a string resource id.
     */
    private void showCount(int count, TextView tv) {
        if (count > 0) {
            show(tv);
            tv.setText(count + "");
        } else {
            hide(tv);
        }
    }

    /**
     * 显示商家数据
     */
    private void showShopInfo(ShopInfoBean data) {
        // Null data returns before anything changes, but handleShopInfo still goes on to fetch
        // banners.
        if (data == null) {
            return;
        }
        // Caches the profile for the click handlers and resets masking and accountType to the
        // merchant values, so withdrawal URLs end in 1 after this load.
        this.shopInfo = data;
        amountHidden = false;
        // accountType等于1的时候是商户
        accountType = 1;
        ivHidden.setImageResource(R.drawable.m_dianpu_icon_kekan);
        // A supplier value of 0 marks an account that is not yet a supplier. It gets the
        // become-supplier button, whose image depends on whether store_apply is 1, and the
        // supplier-only sections are hidden. Any other value shows the switch button in its
        // switch-to-supplier look instead and forces shopMode back to 0.
        if (data.getSupplier() == 0) {
            if (data.getStore_apply() == 1) {
                ivBecomeSupplier.setImageResource(R.drawable.m_dianpu_button_baozhengjin);
            } else {
                ivBecomeSupplier.setImageResource(R.drawable.m_dianpu_anniu_chengweigongyingshang);
            }
            //是商家,供应状态为0时
            show(ivBecomeSupplier, llData1, clInvite, clShopManage);
            hide(ivSwitch, llData2, clShopOrder, clMyTools);
        } else {
            //是供应商
            show(ivSwitch, llData1, clInvite, clShopManage);
            hide(ivBecomeSupplier, llData2, clShopOrder, clMyTools);
            ivSwitch.setImageResource(R.drawable.m_dianpu_anniu_qiehuan_shanghu);
            shopMode = 0;
        }

        // The live-start and copy buttons are shown on every merchant load, undoing the hides that
        // showSupplierInfo applies.
        show(ivStartLive);
        show(tvCopy);
        // An anchor value of 1 shows the status badge with the text and colors set here. Any other
        // value hides it.
        if (data.getAnchor() == 1) {
            //是主播
            show(tv_status_text);
            tv_status_text.setText("主播");
            tv_status_text.setTextColor(getResources().getColor(R.color.c_B26500));
            tv_status_text.setColor(getResources().getColor(R.color.c_FFDA49));
        } else {
            //不是主播
            hide(tv_status_text);
        }
        // An empty or null logo falls back to the launcher icon instead of loading an image.
        if (TextUtils.isEmpty(data.getStore_logo())) {
            ivHead.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageUtil.loadInto(getActivity(), data.getStore_logo(), ivHead);
        }
        tvNick.setText(data.getStore_name());
        // In merchant mode the shared tip/number pair holds the invite code, which tv_copy later
        // copies out of tvNumContent.
        tvTip1.setText("邀请码：");
        tvNumContent.setText(data.getInvite_code());
        tvMoneyTip.setText("佣金余额（元）");
        tvMoney.setText(data.getAmount());
        tvTodayInmoney.setText(data.getBalance_amount());
        tvAllInmoney.setText(data.getTotal_amount());

        // These merchant totals are written as returned. Only the daily deltas below get the plus
        // prefix.
        tv_tg_anchor.setText(data.getInvite_anchor_total());


        tvTodayAddMoney.setText("+" + data.getToday_balance_amount());
        tvTodayAddAllMoney.setText("+" + data.getToday_amount());

        tv_tg_anchor_add_money.setText("+" + data.getInvite_anchor_today());

        // The invite counts are never masked by iv_hidden, unlike the amounts above.
        tvHasInviteFriendNum.setText(data.getInvite_user());
        tvHasInviteAnchorNum.setText(data.getInvite_anchor());
    }

    /**
     * ButterKnife routes clicks on every listed id to onViewClicked. An id added here needs a
     * matching case below, or the click does nothing.
     */
    @OnClick({R.id.cl_after_sale, R.id.iv_become_supplier, R.id.iv_freight_sample,
            R.id.iv_business_manage, R.id.iv_my_fans, R.id.iv_start_live, R.id.iv_money_manage,
            R.id.iv_switch, R.id.iv_my_shop, R.id.iv_shop_fitment, R.id.ll_all_order, R.id.iv_hidden,
            R.id.cl_unpaid, R.id.cl_unsend_goods, R.id.cl_untake_goods, R.id.tv_check_detail, R.id.tv_copy,
            R.id.tv_invite_anchor, R.id.tv_invite_friend,
            R.id.tv_withdrawal, R.id.cl_invite_friend_layout, R.id.cl_invite_anchor_layout, R.id.iv_banner,
    })
    public void onViewClicked(View view) {
        // Cases that read shopInfo or supplierInfo return early while it is null, so taps made
        // before the first successful load are ignored.
        switch (view.getId()) {
            case R.id.iv_start_live:
                if (shopInfo == null) {
                    return;
                }
                // Identity status decides between the live setup screen and the identity check
                // screen.
                if (shopInfo.isIdentity_status()) {
                    CreateLiveActivity.start(mActivity);
                } else {
                    // 未认证的弹出认证提示
                    APPUtils.start(getContext(), CheckIdActivity.class);
                }
                break;
            case R.id.iv_shop_fitment:
                // The stored user id string is parsed into the int passed on, and an empty id
                // passes 0. The boolean is what separates this entry from iv_my_shop, which passes
                // false with the same id.
                UserShopActivity.start(getContext(), true, TextUtils.isEmpty(App.getUserId_2()) ? 0 : Integer.parseInt(App.getUserId_2()));
                break;
            case R.id.iv_my_shop:
                UserShopActivity.start(getContext(), false, TextUtils.isEmpty(App.getUserId_2()) ? 0 : Integer.parseInt(App.getUserId_2()));
                break;
            case R.id.iv_banner:
                // Only the first banner is ever linked, matching the single image that
                // handleBanners shows.
                if (bannerList != null && !bannerList.isEmpty()) {
                    APPUtils.jumpUrl(mActivity, bannerList.get(0).url);
                }
                break;
            case R.id.cl_unpaid:
                // The int chooses the seller order list's starting tab: 1 to 4 for the four status
                // tiles here, and 0 for ll_all_order.
                OrderActivity.openSeller(getActivity(), 1);
                break;
            case R.id.cl_unsend_goods:
                OrderActivity.openSeller(getActivity(), 2);
                break;
            case R.id.cl_untake_goods:
                OrderActivity.openSeller(getActivity(), 3);
                break;
            case R.id.cl_after_sale:
                OrderActivity.openSeller(getActivity(), 4);
                break;
            case R.id.iv_freight_sample:
                FreightTemplateActivity.start(getActivity());
                break;
            case R.id.cl_invite_anchor_layout:
                if (shopInfo == null) {
                    return;
                }
                // This layout passes 1, while the friend layout and iv_my_fans pass 0. Each passes
                // the cached invite code.
                InvitedActivity.start(getActivity(), 1, shopInfo.getInvite_code());
                break;
            case R.id.cl_invite_friend_layout:
                if (shopInfo == null) {
                    return;
                }
                InvitedActivity.start(getActivity(), 0, shopInfo.getInvite_code());
                break;
            case R.id.iv_become_supplier:
                if (shopInfo == null) {
                    return;
                }
                // A store_apply of 1 opens the result screen directly with the true flag and skips
                // the apply-step request. Otherwise the step fetched by loadApplyStep picks the
                // screen.
                if (shopInfo.getStore_apply() == 1) {
                    APPUtils.startAssert(getActivity(), EnterApplyResultActivity.class, true);
                } else {
                    loadApplyStep();
                }
                break;
            case R.id.iv_business_manage:
                if (supplierInfo == null) {
                    return;
                }
                // Needs the supplier profile, because its store category id is what the management
                // screen receives. Until a supplier load succeeds, the tap is ignored.
                ShopManageActivity.start(getActivity(), supplierInfo.getStore_cate_id());
                break;
            case R.id.iv_money_manage:
                MoneyManageActivity.start(getActivity(), 0);
                break;
            case R.id.iv_my_fans:
                if (shopInfo == null) {
                    return;
                }
                InvitedActivity.start(getActivity(), 0, shopInfo.getInvite_code());
                break;
            case R.id.iv_switch:
                // shopMode flips before the network result arrives. If the target mode's profile
                // is already cached, the shared tip row changes at once; the load's callback then
                // redraws the full section set. Example: in merchant mode with supplierInfo
                // cached, a tap hides the copy button, shows the deposit, sets shopMode to 1 and
                // fetches the supplier profile.
                if (shopMode == 0) {
                    if (supplierInfo != null) {
                        hide(tvCopy);
                        tvTip1.setText("保证金余额：");
                        tvNumContent.setText(supplierInfo.getDeposit() + "元");
                    }
                    shopMode = 1;
                    ivSwitch.setImageResource(R.drawable.m_dianpu_anniu_qiehuan_yonghu);
                    loadSupplierInfo();
                } else {
                    if (shopInfo != null) {
                        show(tvCopy);
                        tvTip1.setText("邀请码：");
                        tvNumContent.setText(shopInfo.getInvite_code());
                    }
                    shopMode = 0;
                    ivSwitch.setImageResource(R.drawable.m_dianpu_anniu_qiehuan_shanghu);
                    // Reloading the merchant profile also re-fetches banners, and handleBanners
                    // shows them because shopMode is now 0.
                    loadShopInfo();
                }
                break;
            case R.id.ll_all_order:
                OrderActivity.openSeller(getActivity(), 0);
                break;
            case R.id.tv_check_detail:
                // 查看详情
                if (shopMode == 0) {
                    // shopMode picks the page. 0 opens the balance detail screen; 1 opens money
                    // management with argument 1, whereas the tools button iv_money_manage passes
                    // 0.
                    APPUtils.start(getContext(), BalanceDetailActivity.class);
                } else {
                    MoneyManageActivity.start(getActivity(), 1);
                }
                break;
            case R.id.iv_hidden:
                // The whole toggle is ignored until a merchant profile has loaded, even in
                // supplier mode.
                if (shopInfo == null) {
                    return;
                }
                // Masking overwrites both the merchant and the supplier amount fields regardless
                // of shopMode, and always with the same maskText.
                if (!amountHidden) {
                    // 可见 变不可见
                    ivHidden.setImageResource(R.drawable.m_dianpu_icon_bukekan);
                    tvMoney.setText(maskText);
                    tvTodayInmoney.setText(maskText);
                    tvAllInmoney.setText(maskText);
                    tvTodayAddMoney.setText(maskText);
                    tvTodayAddAllMoney.setText(maskText);
                    tv_tg_anchor.setText(maskText);
                    tv_tg_anchor_add_money.setText(maskText);
                    // 供应商字段

                    tvForTheInmoney.setText(maskText);
                    tvForTheAddMoney.setText(maskText);
                    tvTodayOrderNum.setText(maskText);
                    tvTodayAddOrder.setText(maskText);
                    tvTodayOrderMoney.setText(maskText);
                    tvTodayOrderAddMoney.setText(maskText);

                } else {
                    // 不可见 变可见
                    ivHidden.setImageResource(R.drawable.m_dianpu_icon_kekan);
                    // tvMoney is shared by both modes, so unmasking restores it from whichever
                    // profile matches shopMode. The other fields each belong to one mode and are
                    // restored from their own cache when it is present.
                    if (shopMode == 0) {
                        // 商户
                        tvMoney.setText(shopInfo == null ? "" : shopInfo.getAmount());
                    } else {
                        // 供应商
                        tvMoney.setText(supplierInfo == null ? "" : supplierInfo.getAmount());
                    }
                    if (shopInfo != null) {
                        tvTodayInmoney.setText(shopInfo.getBalance_amount());
                        tvAllInmoney.setText(shopInfo.getTotal_amount());

                        tv_tg_anchor.setText(shopInfo.getInvite_anchor_total());
                        tv_tg_anchor_add_money.setText("+" + shopInfo.getInvite_anchor_today());


                        tvTodayAddMoney.setText("+" + shopInfo.getToday_balance_amount());
                        tvTodayAddAllMoney.setText("+" + shopInfo.getToday_amount());
                    }
                    if (supplierInfo != null) {
                        tvForTheInmoney.setText(supplierInfo.getStore_wait());
                        tvForTheAddMoney.setText("+" + supplierInfo.getToday_wait_amount());
                        tvTodayOrderNum.setText(supplierInfo.getOrder_total());
                        tvTodayAddOrder.setText("+" + supplierInfo.getToday_order());
                        tvTodayOrderMoney.setText(supplierInfo.getTotal_store_amount());
                        tvTodayOrderAddMoney.setText("+" + supplierInfo.getToday_store_amount());
                    }
                }
                // The flag flips only after the views are written. Any later successful profile
                // load resets it to false, along with the icon.
                amountHidden = !amountHidden;
                break;
            case R.id.tv_copy:
                // Copies whatever tvNumContent currently shows, which is the invite code in
                // merchant mode. showSupplierInfo and the switch hide this button while the row
                // shows the deposit.
                APPUtils.copyToClipboard(getActivity(), tvNumContent.getText().toString());
                ToastUtil.show(getActivity(), "复制成功");
                break;
            case R.id.tv_invite_anchor:
                // Both invite buttons open a web page whose URL is the base address plus a path
                // constant, with the cached invite code appended as share_code, so each needs
                // shopInfo loaded.
                if (shopInfo == null) {
                    return;
                }
                //邀请主播开播
                WebViewActivity.openUrl(getActivity(), AppConfig.WAP + AppConfig.INVITE_FRIEND_OPEN_LIVE + "&share_code=" + shopInfo.getInvite_code());
                break;
            case R.id.tv_invite_friend:
                if (shopInfo == null) {
                    return;
                }
                //邀请好友
                WebViewActivity.openUrl(getActivity(), AppConfig.WAP + AppConfig.INVITE_FRIEND_REGISTER + "&share_code=" + shopInfo.getInvite_code());
                break;
            // The withdrawal URL ends with accountType: 1 after a merchant load and 3 after a
            // supplier load. It therefore follows the most recently loaded profile rather than
            // shopMode.
            case R.id.tv_withdrawal:
                //提现
                WebViewActivity.openUrl(getActivity(), AppConfig.WAP + AppConfig.WITHDRAW_URL + accountType);
                break;
        }
    }

    /**
     * 商家信息
     *
     * @param data 数据
     */
    private void handleShopInfo(BaseEntity<ShopInfoBean> data, int code) {
        // A failed request stops here, without touching views or fetching banners.
        if (code <= 0) {
            return;
        }
        showShopInfo(data.data);
        // Banners are re-fetched after every successful merchant load, including event-triggered
        // refreshes.
        loadBanners();
    }

    /**
     * 获取店铺banner
     */
    private void loadBanners() {
        getApi().getBanners("store").enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int i) {
                handleBanners((BaseEntity<List<BannerBean>>) o, i);
            }
        });
    }

    private void handleBanners(BaseEntity<List<BannerBean>> data, int code) {
        if (code <= 0) {
            return;
        }
        // A missing body keeps the previous list and the banner's current visibility.
        if (data == null || data.data == null) {
            return;
        }
        bannerList = data.data;
        // The banner shows only in merchant mode with at least one entry, loading the first
        // entry's pic. In supplier mode it is hidden even when banners exist, although the list is
        // still stored for the tap handler.
        if (shopMode == 0) {
            if (bannerList != null && !bannerList.isEmpty()) {
                // 显示
                show(iv_banner);
                ImageUtil.loadImg(getActivity(), iv_banner, bannerList.get(0).pic);
            } else {
                // 不显示
                hide(iv_banner);
            }
        } else {
            hide(iv_banner);
        }
    }

    /**
     * 供应商信息
     *
     * @param e    供应商
     */
    private void handleSupplierInfo(BaseEntity<ShopSupplierInfoBean> e, int code) {
        // A failed request leaves the views as they were. A response with a null body is dropped
        // inside showSupplierInfo.
        if (code <= 0) {
            return;
        }
        showSupplierInfo(e.data);
    }
}
