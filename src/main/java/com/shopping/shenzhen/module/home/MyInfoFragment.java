/*
 * Shows the signed-in user's profile page: avatar, nickname, ID, order-count badges, entries that
 * depend on the user's type, and a looping banner. The fragment calls refreshMyInfo on each
 * onResume and on each EVENT_UPDATE_MYINFO_ORDER event. refreshMyInfo sends two independent
 * network requests, and their callbacks fill the views in whatever order they return. A
 * profile-update event redraws the avatar and nickname from the cached account and pushes any
 * change to the Tencent IM self profile. Every tap goes through one handler, which either picks an
 * Activity class to start at the end or opens a screen itself.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.address.AddressListActivity;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.bean.myinfo.MyInfoBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.kefu.KefuLauncher;
import com.shopping.shenzhen.module.live.LivePreManageActivity;
import com.shopping.shenzhen.module.myinfo.CheckIdActivity;
import com.shopping.shenzhen.module.myinfo.FeedBackActivity;
import com.shopping.shenzhen.module.myinfo.InviteShopActivity;
import com.shopping.shenzhen.module.myinfo.MyInfoActivity;
import com.shopping.shenzhen.module.myinfo.SettingActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderActivity;
import com.shopping.shenzhen.module.repository.entity.UserInfos;
import com.shopping.shenzhen.module.shop.BalanceDetailActivity;
import com.shopping.shenzhen.module.shop.DepositActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.DotNavigator;
import com.shopping.shenzhen.view.LoopViewPager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 个人中心
 */
public class MyInfoFragment extends BaseFragment {

    @BindView(R.id.civ_avart)
    CircleImageView civ_avart;
    @BindView(R.id.tv_nick)
    TextView tv_nick;//昵称
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_unpaid_num)
    TextView tv_unpaid_num;//待付款
    @BindView(R.id.tv_unsend_goods_num)
    TextView tv_unsend_goods_num;//待发货
    @BindView(R.id.tv_untake_goods_num)
    TextView tv_untake_goods_num;//待收货
    @BindView(R.id.bn_invite)
    LinearLayout bn_invite;
    @BindView(R.id.bn_count)
    LinearLayout bn_count;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.v_line_single1)
    View v_line_single1;
    @BindView(R.id.v_line_single3)
    View v_line_single3;
    @BindView(R.id.bn_apply_cashflux)
    LinearLayout bn_apply_cashflux;
    @BindView(R.id.tv_apply_cashflux)
    TextView tv_apply_cashflux;
    @BindView(R.id.v_apply_cashflux_point)
    View v_apply_cashflux_point;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.bn_bond)
    LinearLayout bnBond;
    @BindView(R.id.tv_unpaid_tip)
    TextView tvUnpaidTip;
    @BindView(R.id.v_line_count)
    View v_line_count;
    @BindView(R.id.v_line_single5)
    View v_line_single5;
    @BindView(R.id.bn_start_live)
    LinearLayout bn_start_live;
    @BindView(R.id.bn_my_live)
    LinearLayout bn_my_live;
    @BindView(R.id.viewPager)
    LoopViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;//banner的轮播图标
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;

    /**
     * Created in initBanner. The banner callback in refreshMyInfo calls refreshItems on it, so
     * initBanner must have run before a banner response arrives.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Starts true and is reassigned only in the info callback, from user_type == 1. For example,
     * user_type 2 hides bn_count and v_line_single5 and shows bn_apply_cashflux.
     */
    private boolean isSeller = true;
    /**
     * Cast from getActivity in initData, so the host must be a HomeActivity or the cast throws.
     * The apply-cashflux tap reads its dot_me.
     */
    private HomeActivity homeActivity;

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the badges current after orders change on other
        // screens.
        refreshMyInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy. Integer events reach onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);
        homeActivity = (HomeActivity) getActivity();

        UserInfos linkUser = APPUtils.getLinkUser();
        // Nothing in initData hides the dot. The apply-cashflux tap hides it and clears the stored
        // flag through insertFluxChangeUser(false), so the dot does not come back on the next
        // start.
        if (linkUser != null && linkUser.isIfFluxChange()) {
            v_apply_cashflux_point.setVisibility(View.VISIBLE);
        }


        initBanner();

    }

    private void initBanner() {
        bannerAdapter = new BannerAdapter(mContext, R.layout.shop_banner);
        viewPager.setAdapter(bannerAdapter);
        // The adapter is given the pager after setAdapter so it can drive the pager it is attached
        // to.
        bannerAdapter.setViewPager(viewPager);

        DotNavigator navigator = new DotNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Dots follow the adapter's showing count, which changes once refreshItems loads
                // banner data.
                return bannerAdapter.getShowingCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // This navigator adapter supplies no indicator or title views; it only reports the
                // count.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }
        });
        indicator.setNavigator(navigator);
        // Binding lets page changes move the highlighted dot.
        viewPager.bindIndicator(indicator);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the profile request and the banner request together. Neither waits for the other, and
     * each callback touches only its own views.
     */
    protected void refreshMyInfo() {
        getApi().myinfo().enqueue(new Tcallback<BaseEntity<MyInfoBean>>() {
            @Override
            public void onCallback(BaseEntity<MyInfoBean> response, int id) {
                // Only id > 0 updates the views. Any other id leaves the previous text and
                // visibility in place.
                if (id > 0) {
                    MyInfoBean infoBean = response.data;
                    ImageUtil.loadImg(mContext, civ_avart, infoBean.portrait);
                    tv_nick.setText(infoBean.nick);
                    if (App.myAccount != null && App.myAccount.data != null) {
                        // The phone view shows the account's user_id, taken from App.myAccount
                        // rather than from the response, and only when that account is loaded.
                        tv_phone.setText("ID：" + App.myAccount.data.user_id);
                    }
                    tv_count.setText(infoBean.count + "");
                    // Counts above 99 collapse to "...". For example, pending 120 shows "..." and
                    // pending 7 shows "7".
                    tv_unpaid_num
                            .setText(infoBean.pending > 99 ? "..." : infoBean.pending + "");
                    tv_unsend_goods_num
                            .setText(infoBean.accepted > 99 ? "..." : infoBean.accepted + "");
                    tv_untake_goods_num
                            .setText(infoBean.shipped > 99 ? "..." : infoBean.shipped + "");

                    // A count of zero hides the badge instead of showing "0".
                    tv_unpaid_num.setVisibility(infoBean.pending == 0 ? View.GONE : View.VISIBLE);
                    tv_unsend_goods_num
                            .setVisibility(infoBean.accepted == 0 ? View.GONE : View.VISIBLE);
                    tv_untake_goods_num
                            .setVisibility(infoBean.shipped == 0 ? View.GONE : View.VISIBLE);

                    isSeller = infoBean.user_type == 1;
                    bnBond.setVisibility(infoBean.show_margin ? View.VISIBLE : View.GONE);
                    // The divider copies the bond button's visibility so the two always appear
                    // together.
                    vLine4.setVisibility(bnBond.getVisibility());

                    // The two branches are complementary: sellers get the balance entry, and
                    // everyone else gets the apply-cashflux entry.
                    if (isSeller) {
                        showViews(bn_count, v_line_single5);
                    } else {
                        hideViews(bn_count, v_line_single5);
                    }
                    if (!isSeller) {
                        showViews(bn_apply_cashflux);
                    } else {
                        hideViews(bn_apply_cashflux);
                    }

                }
            }
        });
        // Asks for the "personal" banners. An empty list or a failed call (id <= 0) hides the
        // banner block. A null response with id > 0 leaves it as it was.
        getApi().banner("personal").enqueue(new Tcallback<BaseEntity<List<BannerBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<BannerBean>> response, int id) {
                if (id > 0) {
                    if (response != null) {
                        if (response.data != null && !response.data.isEmpty()) {
                            showViews(clBanner);
                            // Shown before refreshItems so the pager is visible when the new items
                            // load.
                            bannerAdapter.refreshItems(response.data);
                        } else {
                            hideViews(clBanner);
                        }
                    }
                } else {
                    hideViews(clBanner);
                }
            }
        });

    }

    /**
     * Only turns the dot on. Here only the apply-cashflux tap turns it off.
     */
    public void showCashfluxDot() {
        v_apply_cashflux_point.setVisibility(View.VISIBLE);
    }


    private void openChooseMainType() {
        APPUtils.start(mContext, ChooseMainTypeActivity.class);
    }

    @OnClick({R.id.iv_top_bg, R.id.iv_setting, R.id.v_click_order, R.id.cl_unpaid, R.id.cl_unsend_goods,
            R.id.cl_untake_goods, R.id.cl_after_sale, R.id.bn_start_live, R.id.bn_my_live, R.id.bn_address,
            R.id.bn_check_id, R.id.bn_invite, R.id.bn_my_kefu, R.id.civ_avart, R.id.bn_count, R.id.bn_problem,
            R.id.bn_help, R.id.cl_call_back, R.id.bn_bond, R.id.bn_apply_cashflux})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped so the same screen is not opened twice.
        if (APPUtils.isFastClick()) {
            return;
        }
        // Passed unchanged to APPUtils.start; no case puts anything into it.
        Bundle bundle = new Bundle();
        // Stays null for cases that open their screen themselves and for ids with no case, so the
        // generic start at the end is skipped.
        Class clazz = null;
        switch (view.getId()) {
            case R.id.iv_setting:
                clazz = SettingActivity.class;
                break;
            case R.id.iv_top_bg:
            case R.id.civ_avart:
                clazz = MyInfoActivity.class;
                break;
            case R.id.bn_apply_cashflux://申请授权经纪人
                // Clears the stored flag first, so a later initData sees isIfFluxChange false,
                // then hides both the tab dot and the entry dot.
                APPUtils.insertFluxChangeUser(false);
                if (homeActivity.dot_me.isShown()) {
                    homeActivity.dot_me.setVisibility(View.GONE);
                }
                if (v_apply_cashflux_point.isShown()) {
                    v_apply_cashflux_point.setVisibility(View.GONE);
                }
                openChooseMainType();
                break;
            case R.id.bn_invite://邀请入驻

                clazz = InviteShopActivity.class;
                break;

            case R.id.bn_address:
                clazz = AddressListActivity.class;
                break;
            case R.id.bn_count:
                clazz = BalanceDetailActivity.class;
                break;
            case R.id.bn_my_live://我的直播
                clazz = LivePreManageActivity.class;
                break;
            case R.id.bn_problem://问题和建议
                clazz = FeedBackActivity.class;
                break;
            case R.id.cl_unpaid:
                // The number picks the order list filter: 0 for all, 1 unpaid, 2 unsent, 3 not yet
                // received, 4 after-sale.
                OrderActivity.openBuyer(mContext, 1);
                break;
            case R.id.cl_unsend_goods:
                OrderActivity.openBuyer(mContext, 2);
                break;
            case R.id.cl_untake_goods:
                OrderActivity.openBuyer(mContext, 3);
                break;
            case R.id.cl_after_sale:
                OrderActivity.openBuyer(mContext, 4);
                break;
            case R.id.v_click_order:
                OrderActivity.openBuyer(mContext, 0);
                break;
            case R.id.bn_bond:
                clazz = DepositActivity.class;
                break;
            case R.id.cl_call_back://物流回传
                // Opens the web page built from AppConfig.REFUND through getWapUrl.
                WebViewActivity.start3(getContext(), APPUtils.getWapUrl(AppConfig.REFUND));
                break;
            case R.id.bn_my_kefu:
                // The cast requires the fragment's context to be a BaseActivity.
                KefuLauncher.newInstance((BaseActivity) mContext).open(null);
                break;
            case R.id.bn_help:
                // Adds the account's anchor as a query parameter when the account is loaded.
                // Otherwise the bare question URL is opened.
                if (App.myAccount != null && App.myAccount.data != null) {
                    WebViewActivity.start3(getActivity(),
                            AppConfig.QUESTION_URL + "?anchor=" + App.myAccount.data.anchor);
                } else {
                    WebViewActivity.start3(getActivity(), AppConfig.QUESTION_URL);
                }
                break;
            case R.id.bn_check_id:
                clazz = CheckIdActivity.class;
                break;
        }
        if (clazz != null) {
            APPUtils.start(getContext(), clazz, bundle);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Integer event) {
        if (event == MyConstants.EVENT_UPDATE_MYINFO) {
            // Redraws straight from the cached account, then reads the IM self profile to decide
            // whether the IM side also needs updating.
            ImageUtil.loadImg(mContext, civ_avart, App.myAccount.data.avatar);
            tv_nick.setText(App.myAccount.data.nick);
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    //资料发生了变更
                    if (!TextUtils.equals(timUserProfile.getNickName(), App.myAccount.data.nick)
                            || !TextUtils.equals(timUserProfile.getFaceUrl(),
                            APPUtils.getImgUrl(App.myAccount.data.avatar))) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("Tag_Profile_IM_Nick",
                                App.myAccount.data.nick);
                        param.put("Tag_Profile_IM_Image",
                                APPUtils.getImgUrl(App.myAccount.data.avatar));
                        TIMFriendshipManager.getInstance()
                                .modifySelfProfile(param, new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {

                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                    }
                }
            });

        } else if (event == MyConstants.EVENT_UPDATE_MYINFO_ORDER) {
            // Order-change events only refetch the counts and banner; they do not touch the IM
            // profile.
            refreshMyInfo();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Autoplay is stopped while the fragment is hidden behind another tab and started again
        // when it comes back.
        if (hidden) {
            // 不在最前端界面显示
            viewPager.stopAutoPlay();
        } else {
            // 重新显示到最前端中
            viewPager.startAutoPlay();
        }
    }


}
