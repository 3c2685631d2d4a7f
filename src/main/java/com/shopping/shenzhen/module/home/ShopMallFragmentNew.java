/*
 * Shows a shop's home screen: it fetches the store record, fills the header, statistics and a
 * swipeable pager of one or two asset pages from it, then fetches banners, and sends each tap to
 * another screen. Data flows loadHomeStoreData → bindShopInfo → initAssetsPager, whose adapter
 * builds pages that read the shared shopInfo field; loadBannerData runs only after that first bind
 * succeeds. shopInfo is null until a load succeeds, which is why most click handlers check it
 * first. EventBus registration in initView is undone in onDestroy, and matching events trigger a
 * full reload.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.live.CreateLiveActivity;
import com.shopping.shenzhen.module.live.LiveMyLiverInvitedActivity;
import com.shopping.shenzhen.module.live.LivePreManageActivity;
import com.shopping.shenzhen.module.live.MyLiveActivity;
import com.shopping.shenzhen.module.myinfo.CheckIdActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderActivity;
import com.shopping.shenzhen.module.shop.BalanceDetailActivity;
import com.shopping.shenzhen.module.shop.BalanceManagerActivity;
import com.shopping.shenzhen.module.shop.FreightTemplateActivity;
import com.shopping.shenzhen.module.shop.HelpAccountActivity;
import com.shopping.shenzhen.module.shop.MarketSourceActivity;
import com.shopping.shenzhen.module.shop.ShopDecorateActivity;
import com.shopping.shenzhen.module.shop.ShopManageActivity;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.DotNavigator;
import com.shopping.shenzhen.view.LoopViewPager;
import com.shopping.shenzhen.view.ShapeText;
import com.shopping.shenzhen.view.SmScrollView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONObject;

public class ShopMallFragmentNew extends BaseFragment {
    /**
     * ButterKnife looks up each BindView field by id in the layout that getLayoutId returns; these
     * fields are usable only once that binding has run.
     */
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollView)
    SmScrollView scrollView;
    @BindView(R.id.viewPager_banner)
    LoopViewPager viewPager_banner;
    @BindView(R.id.indicator_banner)
    MagicIndicator indicator_banner;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_tip_1)
    TextView tvTip1;
    @BindView(R.id.tv_num_content)
    TextView tvNumContent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_invite_anchor)
    ShapeText tvInviteAnchor;
    @BindView(R.id.tv_invite_content)
    TextView tvInviteContent;
    @BindView(R.id.tv_anchor_num_tip)
    TextView tvAnchorNumTip;
    @BindView(R.id.tv_anchor_num)
    TextView tvAnchorNum;
    @BindView(R.id.tv_live_count_tip)
    TextView tvLiveCountTip;
    @BindView(R.id.tv_live_count)
    TextView tvLiveCount;
    @BindView(R.id.tv_my_fans_tip)
    TextView tvMyFansTip;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.iv_order_manage)
    TextView ivOrderManage;
    @BindView(R.id.iv_anchor_crm)
    TextView ivAnchorCrm;
    @BindView(R.id.iv_star_live)
    TextView ivStarLive;
    @BindView(R.id.iv_my_store)
    TextView ivMyStore;
    @BindView(R.id.iv_shop_manage)
    TextView ivShopManage;
    @BindView(R.id.iv_freight_sample)
    TextView ivFreightSample;
    @BindView(R.id.iv_create_forecast)
    TextView ivCreateForecast;
    @BindView(R.id.iv_forecast_manage)
    TextView ivForecastManage;
    @BindView(R.id.iv_market_source)
    TextView ivMarketSource;
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.iv_become_supplier)
    ImageView ivBecomeSupplier;
    @BindView(R.id.ll_layout_22)
    LinearLayout llLayout22;
    @BindView(R.id.ll_all_live)
    LinearLayout llAllLive;
    @BindView(R.id.iv_history_num)
    TextView ivHistoryNum;
    @BindView(R.id.cl_my_live)
    ConstraintLayout clMyLive;
    @BindView(R.id.view_line_my_live)
    View viewLineMyLive;
    @BindView(R.id.cl_my_shop)
    ConstraintLayout clMyShop;
    @BindView(R.id.view_line_my_shop)
    View viewLineMyShop;
    @BindView(R.id.cl_other)
    ConstraintLayout clOther;
    @BindView(R.id.view_line_other)
    View viewLineOther;
    @BindView(R.id.iv_right_arrow_live)
    ImageView ivRightArrowLive;
    @BindView(R.id.cl_invite_layout)
    ConstraintLayout clInviteLayout;
    @BindView(R.id.iv_manage)
    ImageView ivManage;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.cl_banner)
    ConstraintLayout cl_banner;
    @BindView(R.id.view_invite_bottom)
    View viewInviteBottom;
    @BindView(R.id.iv_invite_image)
    ImageView ivInviteImage;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_my_shop)
    TextView tvMyShop;
    @BindView(R.id.tv_my_live)
    TextView tvMyLive;
    @BindView(R.id.tv_check_all_live)
    TextView tvCheckAllLive;

    /**
     * Created once in initBannerView and refilled by loadBannerData, so initBannerView must run
     * before any banner response arrives.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Replaced by a new adapter on every successful bindShopInfo, so pages are rebuilt from the
     * latest shopInfo.
     */
    private ShopPagerAdapter pagerAdapter;

    /**
     * Views of the first asset page; createFirstPage reassigns them each time it inflates that
     * page, so they point at the most recently built copy.
     */
    private ConstraintLayout todayInmoneyLayout;
    private ConstraintLayout tgAnchorLayout;
    private ConstraintLayout allInmoneyLayout;
    private ImageView hiddenIconOne;
    private ImageView hiddenIconTwo;
    private LinearLayout myAssetsLayoutOne;
    private LinearLayout myAssetsLayoutTwo;
    private TextView moneyOne;
    private TextView moneyTwo;
    private TextView withdrawalOne;
    private TextView withdrawalTwo;
    private TextView todayInmoney;
    private TextView todayAddMoney;
    private TextView tgAnchorMoney;
    private TextView tvAnchorAddMoney;
    private TextView tvAllInmoney;
    private TextView tvTodayAddAllMoney;
    /**
     * Replaced wholesale by each successful banner response; nothing in this class appends to it.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Mirrors the stored flag "is_hiden_yj_money" for the first page; hideZcMoney does the same
     * with "is_hiden_zc_money" for the second page.
     */
    private boolean hideYjMoney = false;
    private boolean hideZcMoney = false;
    /**
     * Mask shown in place of every amount while the matching hide flag is set.
     */
    private String hiddenText = "******";

    /**
     * Views of the second asset page, reassigned each time createSecondPage inflates it.
     */
    private ConstraintLayout forTheInmoneyLayout;
    private ConstraintLayout todayOrderLayout;
    private ConstraintLayout todayOrderMoneyLayout;

    private TextView tvForTheInmoney;
    private TextView tvForTheAddMoney;
    private TextView tvTodayOrderNum;
    private TextView tvTodayAddOrder;
    private TextView tvTodayOrderMoney;
    private TextView tvTodayOrderAddMoney;

    /**
     * Written only in bindShopInfo's supplier branch, where it is set to 0; loadBannerData shows
     * the banner only while it is 0.
     */
    private int shopType;
    /**
     * Null until the first successful store response; the assets pages read it without a null
     * check, so they must not be built before bindShopInfo stores it.
     */
    private ShopInfoBean shopInfo;

    @Override
    protected int getLayoutId() {
        // Layout from which every BindView field above is resolved.
        return R.layout.fr_shop_mall_new;
    }


    @Override
    protected void initView() {
        // Registration must come before the first load so store-changing events are not missed;
        // onDestroy removes it again.
        EventBus.getDefault().register(this);
        scrollView.setOnScrollListener(new SmScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // Scroll offset 100 is the switch point: at y = 150 the toolbar appears with the
                // store name, or the placeholder "店铺" if no store has loaded yet; at y = 100 or
                // less it is hidden.
                if (y > 100) {
                    showViews(toolbar);
                    title.setText(shopInfo == null ? "店铺" : shopInfo.getStore_name());
                } else {
                    hideViews(toolbar);
                }
            }
        });
        // The banner adapter is set up before the store request is sent, because the banner
        // request issued after that response calls refreshItems on it.
        initBannerView();
        loadHomeStoreData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this fragment and delivering events to it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // Reload the store data on the events that change it
    public void onEventMainThread(MsgEvent event) {
        // Any other event code falls through the switch and is ignored.
        switch (event.what) {
            case MyConstants.EVENT_REFUND_DEPOSIT:
            case MyConstants.EVENT_SHOP_MALL_ORDER_FLUSH:
            case MyConstants.EVENT_UPDATE_SHOP_INFO:
            case MyConstants.EVENT_ALIPAY_OK:
            case MyConstants.EVENT_WXPAY_OK:
                loadHomeStoreData();
                break;
        }
    }

    /**
     * Called from initView and from the EventBus handler; each successful response rebinds the
     * header, rebuilds the assets pager and then refetches banners.
     */
    public void loadHomeStoreData() {
        getApi().requestHomeStoreData().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int tag) {
                handleResult((BaseEntity<ShopInfoBean>) o, tag);
            }

            public void handleResult(BaseEntity<ShopInfoBean> entity, int tag) {
                // A positive tag is treated as success; on failure nothing is rebound and banners
                // are not requested. Banners follow the bind because loadBannerData reads
                // shopType, which bindShopInfo sets.
                if (tag > 0) {
                    bindShopInfo(entity.data);
                    loadBannerData();
                }
            }
        });
    }

    private void initBannerView() {
        bannerAdapter = new BannerAdapter(mActivity, R.layout.shop_banner);
        viewPager_banner.setAdapter(bannerAdapter);
        bannerAdapter.setViewPager(viewPager_banner);
        // The dot count comes from bannerAdapter.getShowingCount, so it tracks whatever the last
        // refreshItems delivered; this adapter returns no indicator or title views and supplies
        // only the count.
        DotNavigator indicator_banners = new DotNavigator(getContext());
        indicator_banners.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bannerAdapter.getShowingCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return null;
            }
        });
        indicator_banner.setNavigator(indicator_banners);
        // Links the loop pager to the dot indicator so paging moves the highlighted dot.
        viewPager_banner.bindIndicator(indicator_banner);
    }


    private void bindShopInfo(ShopInfoBean bean) {
        // A null payload leaves the previous shopInfo and screen untouched.
        if (bean == null) return;

        this.shopInfo = bean;
        // The invited-anchor count is also stored in the static App.inviteAnchorNum, so other code
        // can read it without this fragment.
        App.inviteAnchorNum = this.shopInfo.getInvite_anchor();

        // Supplier flag 0 offers the become-supplier entry, hides the page dots (the pager then
        // has one page) and makes freight templates INVISIBLE, which keeps their layout space; any
        // other value does the reverse.
        if (shopInfo.getSupplier() == 0) {
            showViews(ivBecomeSupplier);
            hideViews(indicator);
            ivFreightSample.setVisibility(View.INVISIBLE);
        } else {
            hideViews(ivBecomeSupplier);
            showViews(ivFreightSample, indicator);
            shopType = 0;
        }
        // The manage icon starts hidden on every bind; only anchor types 2, 3 and 4 show it again
        // below.
        hideViews(ivManage);
        // The numbers are passed as strings to the format: with agent_invite 10 and invite_anchor
        // 3 the arguments are "3" and "7".
        tvInviteContent.setText(getString(R.string.str_invite_anchor_num, shopInfo.getInvite_anchor() + "", (shopInfo.getAgent_invite() - shopInfo.getInvite_anchor()) + ""));

        // Anchor type 1 keeps the invite-count text set above; types 2, 3 and 4 overwrite it with
        // str_invite_anchor_num_2, types 3 and 4 share one badge, and every other value hides the
        // badge.
        if (shopInfo.getAnchor() == 1) {
            showViews(tvStatusText);
            tvStatusText.setBackgroundResource(R.drawable.m_dianpu_icon_zhubo);
        } else if (shopInfo.getAnchor() == 2) {
            showViews(tvStatusText, ivManage);
            tvStatusText.setBackgroundResource(R.drawable.m_dianpu_icon_jingjiren);
            tvInviteContent.setText(getString(R.string.str_invite_anchor_num_2));
        } else if (shopInfo.getAnchor() == 3) {
            showViews(tvStatusText, ivManage);
            tvStatusText.setBackgroundResource(R.drawable.m_tongji_icon_gonghui);
            tvInviteContent.setText(getString(R.string.str_invite_anchor_num_2));
        } else if (shopInfo.getAnchor() == 4) {
            showViews(tvStatusText, ivManage);
            tvStatusText.setBackgroundResource(R.drawable.m_tongji_icon_gonghui);
            tvInviteContent.setText(getString(R.string.str_invite_anchor_num_2));
        } else {
            hideViews(tvStatusText);
        }


        // An empty or null logo URL falls back to the launcher icon instead of loading from the
        // network.
        if (TextUtils.isEmpty(shopInfo.getStore_logo())) {
            ivHead.setImageResource(R.mipmap.ic_launcher);
        } else {
            ImageUtil.loadInto(getActivity(), shopInfo.getStore_logo(), ivHead);
        }
        tvNick.setText(shopInfo.getStore_name());
        tvTip1.setText("邀请码：");
        tvNumContent.setText(shopInfo.getInvite_code());
        // Counts are joined with "" because TextView.setText(int) would treat a bare int as a
        // string resource id.
        tvAnchorNum.setText(shopInfo.getInvite_anchor() + "");
        tvLiveCount.setText(shopInfo.getLives() + "");
        tvMyFans.setText(shopInfo.getFriends() + "");

        // The pager is rebuilt here so its pages read the shopInfo just stored.
        initAssetsPager();
    }


    private void initAssetsPager() {
        pagerAdapter = new ShopPagerAdapter(getContext());
        viewpager.setAdapter(pagerAdapter);
        // The listener's callbacks are all empty; page changes are tracked only by the indicator
        // bound below.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter.notifyDataSetChanged();
        final CommonNavigator dotExampleNavigator = new CommonNavigator(getActivity());
        dotExampleNavigator.setAdjustMode(true);
        dotExampleNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must give the same count as ShopPagerAdapter.getCount, or the dots and pages
                // would disagree: supplier 1 gives 2, any other value gives 1.
                return shopInfo.getSupplier() == 1 ? 2 : 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each dot is a small inflated layout whose icon switches between the selected and
                // unselected images; onLeave and onEnter pin its scale at 1.0, so dots do not zoom
                // while swiping.
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.layout_simple_page_indicator);
                final ImageView indicatorIcon = (ImageView) commonPagerTitleView.findViewById(R.id.iv_simple_indicator);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        indicatorIcon.setImageResource(R.drawable.m_dianpu_shuju_xuanzhong);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicatorIcon.setImageResource(R.drawable.m_dianpu_shuju_weixuanzhong);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        indicatorIcon.setScaleX(1.0f);
                        indicatorIcon.setScaleY(1.0f);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        indicatorIcon.setScaleX(1.0f);
                        indicatorIcon.setScaleY(1.0f);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(dotExampleNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the indicator,
        // which drives the title-view listeners above.
        ViewPagerHelper.bind(indicator, viewpager);
        // Starting at page 0 means that with two pages the second-page layout, the one with store
        // and order figures, is shown first.
        viewpager.setCurrentItem(0);
    }


    /**
     * Builds the assets pages on demand and keeps destroyed page views in recycledViews for reuse.
     */
    private class ShopPagerAdapter extends PagerAdapter {

        private Context context;

        public ShopPagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * instantiateItem takes the oldest queued view whatever position it came from; a view is
         * only inflated when the queue is empty.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();

        @Override
        public int getCount() {
            // Reads shopInfo on every call, so the adapter may only be used after bindShopInfo has
            // stored a non-null record.
            return shopInfo.getSupplier() == 1 ? 2 : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own root view, as instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // poll returns null on an empty queue, which is what sends control into the inflate
            // branch.
            View view = recycledViews.poll();
            if (view == null) {

                // One page uses the first layout; with two pages, position 0 gets the second
                // layout and position 1 the first, which is why the figures on position 0 are
                // store and order data.
                if (getCount() == 1) {
                    view = createFirstPage(view, container);
                }
                if (getCount() == 2) {
                    if (position == 0) {
                        view = createSecondPage(view, container);
                    } else if (position == 1) {
                        view = createFirstPage(view, container);
                    }
                }

            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The removed view is queued in recycledViews rather than dropped.
            container.removeView((View) object);
            recycledViews.add((View) object);
        }
    }

    private View createFirstPage(View view, ViewGroup container) {
        // The passed-in view is ignored and overwritten; attachToRoot is false because
        // instantiateItem adds the view to the container itself.
        view = getLayoutInflater().inflate(R.layout.view_shop_mall_1, container, false);
        todayInmoneyLayout = view.findViewById(R.id.cl_today_inmoney);
        tgAnchorLayout = view.findViewById(R.id.cl_tg_anchor);
        allInmoneyLayout = view.findViewById(R.id.cl_all_inmoney);

        hiddenIconOne = view.findViewById(R.id.iv_hidden_1);
        myAssetsLayoutOne = view.findViewById(R.id.ll_my_assets_1);
        moneyOne = view.findViewById(R.id.tv_money_1);
        withdrawalOne = view.findViewById(R.id.tv_withdrawal_1);

        todayInmoney = view.findViewById(R.id.tv_today_inmoney);
        todayAddMoney = view.findViewById(R.id.tv_today_add_money);

        tgAnchorMoney = view.findViewById(R.id.tv_tg_anchor);
        tvAnchorAddMoney = view.findViewById(R.id.tv_tg_anchor_add_money);

        tvAllInmoney = view.findViewById(R.id.tv_all_inmoney);
        tvTodayAddAllMoney = view.findViewById(R.id.tv_today_add_all_money);


        // Reads the stored hide flag, default false, so the mask chosen last time is restored
        // whenever this page is rebuilt.
        hideYjMoney = (boolean) SPUtils.get(App.mContext, "is_hiden_yj_money", false);
        if (hideYjMoney) {
            hiddenIconOne.setImageResource(R.drawable.m_dianpu_icon_bukekan);
            moneyOne.setText(hiddenText);
            todayInmoney.setText(hiddenText);
            todayAddMoney.setText(hiddenText);
            tgAnchorMoney.setText(hiddenText);
            tvAnchorAddMoney.setText(hiddenText);
            tvAllInmoney.setText(hiddenText);
            tvTodayAddAllMoney.setText(hiddenText);
        } else {
            hiddenIconOne.setImageResource(R.drawable.m_dianpu_icon_kekan);
            // Amounts are shown as strings taken as-is from shopInfo.
            moneyOne.setText(shopInfo.getDevide_amount());
            todayInmoney.setText(shopInfo.getBalance_amount());
            // Daily deltas get a leading plus sign: a today balance of "12.50" shows as "+12.50".
            todayAddMoney.setText("+" + shopInfo.getToday_balance_amount());
            tgAnchorMoney.setText(shopInfo.getInvite_anchor_total());
            tvAnchorAddMoney.setText("+" + shopInfo.getInvite_anchor_today());
            tvAllInmoney.setText(shopInfo.getTotal_amount());
            tvTodayAddAllMoney.setText("+" + shopInfo.getToday_amount());
        }

        // Tile taps open BalanceDetailActivity with mode 0 for the today tile and the assets row,
        // and mode 1 for the total tile; the anchor tile repeats the invited-anchor navigation of
        // the header.
        todayInmoneyLayout.setOnClickListener(v -> {
            BalanceDetailActivity.start(getActivity(), 0);
        });
        tgAnchorLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("data", shopInfo.getInvite_anchor() + "");
            bundle.putString("invitedCode", shopInfo.getInvite_code());
            APPUtils.start(getContext(), LiveMyLiverInvitedActivity.class, bundle);
        });
        allInmoneyLayout.setOnClickListener(v -> {
            BalanceDetailActivity.start(getActivity(), 1);
        });
        myAssetsLayoutOne.setOnClickListener(v -> {
            BalanceDetailActivity.start(getActivity(), 0);
        });
        withdrawalOne.setOnClickListener(v -> {
            // The withdraw page URL gets suffix "1" here, while the second page uses "3".
            WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.WITHDRAW_URL + "1");
        });
        // Branches on the old flag value, then flips it and saves it, so the icon, the eight text
        // views and the stored flag stay in step.
        hiddenIconOne.setOnClickListener(v -> {
            if (hideYjMoney) {
                hiddenIconOne.setImageResource(R.drawable.m_dianpu_icon_kekan);
                moneyOne.setText(shopInfo.getDevide_amount());
                todayInmoney.setText(shopInfo.getBalance_amount());
                todayAddMoney.setText("+" + shopInfo.getToday_balance_amount());
                tgAnchorMoney.setText(shopInfo.getInvite_anchor_total());
                tvAnchorAddMoney.setText("+" + shopInfo.getInvite_anchor_today());
                tvAllInmoney.setText(shopInfo.getTotal_amount());
                tvTodayAddAllMoney.setText("+" + shopInfo.getToday_amount());
            } else {
                hiddenIconOne.setImageResource(R.drawable.m_dianpu_icon_bukekan);
                moneyOne.setText(hiddenText);
                todayInmoney.setText(hiddenText);
                todayAddMoney.setText(hiddenText);
                tgAnchorMoney.setText(hiddenText);
                tvAnchorAddMoney.setText(hiddenText);
                tvAllInmoney.setText(hiddenText);
                tvTodayAddAllMoney.setText(hiddenText);
            }
            hideYjMoney = !hideYjMoney;
            SPUtils.put(App.mContext, "is_hiden_yj_money", hideYjMoney);
        });
        return view;
    }

    /**
     * ButterKnife calls this for every id listed; ids absent from the switch, such as
     * R.id.iv_manage and R.id.iv_computer, are handled below while the list and switch must stay
     * in step.
     */
    @OnClick({R.id.iv_become_supplier, R.id.tv_copy, R.id.tv_invite_anchor, R.id.iv_manage, R.id.ll_all_live,
            R.id.iv_star_live, R.id.iv_create_forecast, R.id.iv_forecast_manage, R.id.iv_history_num,
            R.id.iv_shop_manage, R.id.iv_my_store, R.id.iv_market_source, R.id.iv_order_manage, R.id.iv_anchor_crm,
            R.id.iv_freight_sample, R.id.cl_anchor_layout, R.id.cl_live_layout, R.id.cl_fans_layout, R.id.iv_head,
            R.id.tv_nick, R.id.iv_link_mic, R.id.iv_support_account, R.id.iv_computer})
    public void onViewClicked(View ids) {
        switch (ids.getId()) {
            case R.id.iv_link_mic:
                APPUtils.checkMyLiving(getContext(), 3, null, false);
                break;
            case R.id.cl_fans_layout:
                APPUtils.start(getContext(), MyFansActivity.class);
                break;
            case R.id.cl_anchor_layout:
                // Returns before building the bundle when no store has loaded, since the code and
                // count come from shopInfo.
                if (shopInfo == null) return;
                Bundle bundle1 = new Bundle();
                bundle1.putString("data", shopInfo.getInvite_anchor() + "");
                bundle1.putString("invitedCode", shopInfo.getInvite_code());
                APPUtils.start(getContext(), LiveMyLiverInvitedActivity.class, bundle1);
                break;
            case R.id.iv_order_manage:
                OrderActivity.openSeller(getActivity(), 0);
                break;
            case R.id.ll_all_live:
            case R.id.iv_history_num:
            case R.id.cl_live_layout:
                APPUtils.start(getContext(), MyLiveActivity.class);
                break;
            case R.id.tv_invite_anchor:
                if (shopInfo == null) return;
                // The share link carries the store's invite code in its share_code query
                // parameter.
                WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.INVITE_FRIEND_OPEN_LIVE + "&share_code=" + shopInfo.getInvite_code());
                break;
            case R.id.iv_create_forecast:
                if (shopInfo == null) return;
                // Verified identity first asks the server via creatLiveCheck(1) and opens live
                // creation only on a positive tag; unverified users are sent to identity checking.
                if (shopInfo.isIdentity_status()) {
                    getApi().creatLiveCheck(1).enqueue(new Tcallback() {
                        @Override
                        public void onCallback(Object o, int tag) {
                            handleResult((BaseEntity<JSONObject>) o, tag);
                        }

                        public void handleResult(BaseEntity<JSONObject> entity, int tag) {
                            if (tag > 0) {
                                CreateLiveActivity.startCreateLive(getContext(), true);
                            }
                        }
                    }.acceptNullData(true));

                } else {
                    APPUtils.start(getContext(), CheckIdActivity.class);
                }
                break;
            case R.id.iv_forecast_manage:
                APPUtils.start(getContext(), LivePreManageActivity.class);
                break;
            case R.id.iv_head:
            case R.id.tv_nick:
                if (shopInfo == null) return;
                // Opens shop decoration for this store's id.
                APPUtils.startId(getActivity(), ShopDecorateActivity.class, shopInfo.getStore_id());
                break;
            case R.id.tv_copy:
                // Copies whatever tvNumContent shows, which bindShopInfo set to the invite code;
                // the label in tvTip1 is not included.
                APPUtils.copyToClipboard(getActivity(), tvNumContent.getText().toString());
                ToastUtils.show(getActivity(), "复制成功");
                break;
            case R.id.iv_shop_manage:
                if (shopInfo == null) return;
                ShopManageActivity.start(getActivity(), shopInfo, 0);
                break;
            case R.id.iv_my_store:
                // An empty user id string maps to 0, otherwise it is parsed: "1024" becomes 1024.
                UserShopActivity.start(getContext(), false, TextUtils.isEmpty(App.getUserIdString()) ? 0 : Integer.parseInt(App.getUserIdString()));
                break;
            case R.id.iv_freight_sample:
                FreightTemplateActivity.start(getActivity());
                break;
            case R.id.iv_market_source:
                MarketSourceActivity.start(getContext());
                break;
            case R.id.iv_become_supplier:
                APPUtils.start(getActivity(), ChooseMainTypeActivity.class);
                break;
            case R.id.iv_anchor_crm:
                WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.CRM_EXPLAIN_URL);
                break;
            case R.id.iv_computer:
                WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.COMPUTER_URL);
                break;
            case R.id.iv_manage:
                WebViewActivity.start3(getActivity(), AppConfig.UNION + AppConfig.BROKER_MANAGE_URL);
                break;
            case R.id.iv_support_account:
                APPUtils.start(getContext(), HelpAccountActivity.class);
                break;
            case R.id.iv_star_live:
                if (shopInfo == null) return;
                if (shopInfo.isIdentity_status()) {
                    // Unlike iv_create_forecast, this path skips the server check and passes false
                    // to startCreateLive.
                    CreateLiveActivity.startCreateLive(getContext(), false);
                } else APPUtils.start(getActivity(), CheckIdActivity.class);

                break;
        }

    }



    private void loadBannerData() {
        // Requests banners for the "store" slot.
        getApi().banner("store").enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int tag) {
                handleResult((BaseEntity<List<BannerBean>>) o, tag);
            }

            public void handleResult(BaseEntity<List<BannerBean>> entity, int tag) {
                // A failed or empty response leaves the current banner list and banner visibility
                // unchanged.
                if (tag > 0 && entity != null && entity.data != null) {
                    banners = entity.data;
                    // With shopType 0, a non-empty list is shown and pushed into the adapter, and
                    // an empty list hides the banner block.
                    if (shopType == 0) {
                        if (banners != null && !banners.isEmpty()) {
                            showViews(cl_banner);
                            bannerAdapter.refreshItems(entity.data);
                        } else {
                            hideViews(cl_banner);
                        }
                    } else {
                        hideViews(cl_banner);
                    }
                }
            }
        });

    }


    private View createSecondPage(View view, ViewGroup container) {
        // Mirrors createFirstPage with the second layout; the passed-in view is ignored.
        view = getLayoutInflater().inflate(R.layout.view_shop_mall_2, container, false);
        forTheInmoneyLayout = view.findViewById(R.id.cl_for_the_inmoney);
        todayOrderLayout = view.findViewById(R.id.cl_today_order);
        todayOrderMoneyLayout = view.findViewById(R.id.cl_today_order_money);

        hiddenIconTwo = view.findViewById(R.id.iv_hidden_2);
        myAssetsLayoutTwo = view.findViewById(R.id.ll_my_assets_2);
        moneyTwo = view.findViewById(R.id.tv_money_2);
        withdrawalTwo = view.findViewById(R.id.tv_withdrawal_2);


        tvForTheInmoney = view.findViewById(R.id.tv_for_the_inmoney);
        tvForTheAddMoney = view.findViewById(R.id.tv_for_the_add_money);


        tvTodayOrderNum = view.findViewById(R.id.tv_today_order_num);
        tvTodayAddOrder = view.findViewById(R.id.tv_today_add_order);

        tvTodayOrderMoney = view.findViewById(R.id.tv_today_order_money);
        tvTodayOrderAddMoney = view.findViewById(R.id.tv_today_order_add_money);

        // Restores the stored hide flag for this page, default false.
        hideZcMoney = (boolean) SPUtils.get(App.mContext, "is_hiden_zc_money", false);
        if (hideZcMoney) {
            hiddenIconTwo.setImageResource(R.drawable.m_dianpu_icon_bukekan);
            moneyTwo.setText(hiddenText);
            tvForTheInmoney.setText(hiddenText);
            tvForTheAddMoney.setText(hiddenText);
            tvTodayOrderNum.setText(hiddenText);
            tvTodayAddOrder.setText(hiddenText);
            tvTodayOrderMoney.setText(hiddenText);
            tvTodayOrderAddMoney.setText(hiddenText);
        } else {
            hiddenIconTwo.setImageResource(R.drawable.m_dianpu_icon_kekan);
            moneyTwo.setText(shopInfo.getStore_amount());
            tvForTheInmoney.setText(shopInfo.getStore_wait());
            tvForTheAddMoney.setText("+" + shopInfo.getToday_wait_amount());
            // Order count is an int, so it is joined with "" to avoid setText(int) treating it as
            // a resource id.
            tvTodayOrderNum.setText(shopInfo.getOrder_total() + "");
            tvTodayAddOrder.setText("+" + shopInfo.getToday_order());
            tvTodayOrderMoney.setText(shopInfo.getTotal_store_amount());
            tvTodayOrderAddMoney.setText("+" + shopInfo.getToday_store_amount());
        }


        // Tile taps open BalanceManagerActivity with mode 0 for the pending tile and mode 1 for
        // the order-amount tile and the assets row; the order-count tile opens the seller order
        // list.
        forTheInmoneyLayout.setOnClickListener(v -> {
            BalanceManagerActivity.start(getActivity(), 0);
        });
        todayOrderLayout.setOnClickListener(v -> {
            OrderActivity.openSeller(getActivity(), 0);
        });
        todayOrderMoneyLayout.setOnClickListener(v -> {
            BalanceManagerActivity.start(getActivity(), 1);
        });
        myAssetsLayoutTwo.setOnClickListener(v -> {
            BalanceManagerActivity.start(getActivity(), 1);
        });
        withdrawalTwo.setOnClickListener(v -> {
            WebViewActivity.start3(getActivity(), AppConfig.WAP + AppConfig.WITHDRAW_URL + "3");
        });
        // Same toggle as on the first page, but for the second page's seven values and the
        // "is_hiden_zc_money" flag, so each page's mask persists on its own.
        hiddenIconTwo.setOnClickListener(v -> {
            if (hideZcMoney) {
                hiddenIconTwo.setImageResource(R.drawable.m_dianpu_icon_kekan);
                moneyTwo.setText(shopInfo.getStore_amount());
                tvForTheInmoney.setText(shopInfo.getStore_wait());
                tvForTheAddMoney.setText("+" + shopInfo.getToday_wait_amount());
                tvTodayOrderNum.setText(shopInfo.getOrder_total() + "");
                tvTodayAddOrder.setText("+" + shopInfo.getToday_order());
                tvTodayOrderMoney.setText(shopInfo.getTotal_store_amount());
                tvTodayOrderAddMoney.setText("+" + shopInfo.getToday_store_amount());
            } else {
                hiddenIconTwo.setImageResource(R.drawable.m_dianpu_icon_bukekan);
                moneyTwo.setText(hiddenText);
                tvForTheInmoney.setText(hiddenText);
                tvForTheAddMoney.setText(hiddenText);
                tvTodayOrderNum.setText(hiddenText);
                tvTodayAddOrder.setText(hiddenText);
                tvTodayOrderMoney.setText(hiddenText);
                tvTodayOrderAddMoney.setText(hiddenText);
            }
            hideZcMoney = !hideZcMoney;
            SPUtils.put(App.mContext, "is_hiden_zc_money", hideZcMoney);
        });
        return view;
    }
}
