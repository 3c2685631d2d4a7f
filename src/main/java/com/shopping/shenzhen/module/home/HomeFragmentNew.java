/*
 * Hosts the home screen's two-page pager with a tab strip on top, a search button and a publish
 * button. initViews shifts the header below the status bar, registers the event receiver, attaches
 * HomePagerAdapter and binds the tab strip to the pager. Page 1 needs a login: a tap on its title
 * and any scroll onto it check login and stay on or return to page 0. onPageSelected keeps
 * currentPosition and currentFragment current, which the refresh methods cast to
 * HomeRecommendFragment. A sticky event can move the pager to a given page after a one-second
 * delay.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.search.SearchActivity;
import com.shopping.shenzhen.module.shop.ShopCartActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.view.RedDotTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 首页
 */

public class HomeFragmentNew extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;


    /**
     * Holds the red-dot view of the first tab title; it is set when the navigator builds the title
     * for position 0.
     */
    public View viewRed;

    private HomePagerAdapter pagerAdapter;
    private Fragment currentFragment;
    /**
     * True from onCreate until the first page-position event is handled, so the extra page switch
     * in the event receiver runs at most once per fragment instance.
     */
    private boolean firstLoad;

    /**
     * Updated in onPageSelected; until the first selection it stays 1 while currentFragment stays
     * null.
     */
    private int currentPosition = 1;
    private boolean pendingRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_new;
    }

    @Override
    protected void initViews() {
        // The cast requires rlHead's parent to be a LinearLayout; the top margin set to the status
        // bar height keeps the header below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
        layoutParams.topMargin = APPUtils.getSatusBarHeight();
        rlHead.setLayoutParams(layoutParams);

        // registerSticky also delivers the last sticky event posted before registration, so a page
        // request sent before this fragment existed still arrives; onDestroy unregisters it.
        EventBus.getDefault().registerSticky(eventReceiver);

        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With two pages and a limit of 1, both pages stay created once the pager has laid them
        // out.
        viewPager.setOffscreenPageLimit(1);
        // setupIndicator reads pagerAdapter for its count and titles, so the adapter must be
        // created first.
        setupIndicator();
        flushAnchor();
        ivSearch.setOnClickListener(v -> onSearchClick(v));
        ivPublish.setOnClickListener(v -> onPublishClick(v));
    }

    private void onSearchClick(View view) {
        APPUtils.start(getContext(), SearchActivity.class);

    }

    /**
     * Returns early when checkLogin reports no logged-in account, so ShopCartActivity opens only
     * for logged-in users.
     */
    private void onPublishClick(View view) {
        if (!APPUtils.checkLogin(getContext())) {
            return;
        }
        APPUtils.start(getContext(), ShopCartActivity.class);
    }

    /**
     * The publish button is visible only when an account is loaded and its anchor value is greater
     * than 0; otherwise it is GONE.
     */
    public void flushAnchor() {
        if (App.myAccount != null) {
            ivPublish.setVisibility(App.myAccount.data.anchor > 0 ? View.VISIBLE : View.GONE);
        } else {
            ivPublish.setVisibility(View.GONE);
        }
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the strip's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                RedDotTitleView simplePagerTitleView = new RedDotTitleView(context, R.layout.layout_home_title_text, position);
                if (position == 0) viewRed = simplePagerTitleView.getViewRed();
                simplePagerTitleView.setUseBold(true);
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s15));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s16));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.c_9B9B9B));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.c_2C2C2C));
                simplePagerTitleView.getTextView().setText(pagerAdapter.getPageTitle(position));
                simplePagerTitleView.setOnClickListener(v->onTitleClick(position, context, v));

                return simplePagerTitleView;
            }

            // the second tab requires a logged-in user
            private void onTitleClick(int position, Context context, View v) {
                // A tap on the second title with no login does nothing; any other tap moves the
                // pager to that page.
                if (position == 1 && !APPUtils.checkLogin(context)) return;
                viewPager.setCurrentItem(position);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.c_FF5349));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so a swipe moves the tab highlight and the selected
        // title.
        ViewPagerHelper.bind(indicator, viewPager);
    }


    /**
     * setCurrentItem(0) from page 1 calls onPageSelected right away, so currentFragment is page 0
     * before the cast; if page 0 was already selected and never reported, currentFragment is null
     * and no refresh runs.
     */
    public void publishSuccessRefresh() {
        viewPager.setCurrentItem(0);
        HomeRecommendFragment homeRecommendFragment = (HomeRecommendFragment) currentFragment;
        if (homeRecommendFragment != null && homeRecommendFragment.swipe != null) homeRecommendFragment.swipe.autoRefresh();
    }

    /**
     * Both positions refresh the same way, because both pages are HomeRecommendFragment instances;
     * nothing happens before the first page selection.
     */
    public void autoRefresh() {
        if (currentFragment != null) {
            switch (currentPosition) {
                case 0:
                    HomeRecommendFragment homeRecommendFragment = (HomeRecommendFragment) currentFragment;
                    if (homeRecommendFragment.swipe != null) homeRecommendFragment.swipe.autoRefresh();
                    break;
                case 1:
                    HomeRecommendFragment homeRecommendFragment1 = (HomeRecommendFragment) currentFragment;
                    if (homeRecommendFragment1.swipe != null) homeRecommendFragment1.swipe.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(eventReceiver);
        super.onDestroy();
    }

    private static class HomePagerAdapter extends FragmentPagerAdapter {


        /**
         * The number of titles sets the page count, 2, and the size of the fragment cache below.
         */
        String[] titles = new String[]{"推荐", "关注"};
        Fragment[] fragments = new Fragment[titles.length];

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles[i];
        }

        /**
         * Each page is created once and cached, so the getItem call in onPageSelected returns the
         * same instance the pager shows. Page 0 is created with true and page 1 with false.
         */
        @Override
        public Fragment getItem(int i) {
            if (fragments[i] != null) return fragments[i];
            if (i == 0) {
                fragments[i] = HomeRecommendFragment.newInstance(true);
            } else if (i == 1) {
                fragments[i] = HomeRecommendFragment.newInstance(false);
            }
            return fragments[i];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager may hand back a restored page, so keep that one in the cache.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Overwrites the cache entry with whatever instance the pager will show.
            fragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {


        // A scroll onto page 1 without a login sends the pager back to page 0, which also blocks a
        // swipe that skips the title tap check.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // the second page requires a logged-in user
            if (position == 1 && !APPUtils.checkLogin(getActivity())) {
                viewPager.setCurrentItem(0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.logDebug("--onPageSelected----" + position);
            currentPosition = position;
            // Goes through getItem, which returns the cached instance, so currentFragment is the
            // fragment on screen.
            currentFragment = pagerAdapter.getItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    private Object eventReceiver = new EventReceiver();

    // a public class: EventBus calls its method by reflection, which a JVM allows only there
    public class EventReceiver {
        /**
         * Handles only EVENT_HOMEPAGE_POS: after a 1000 ms delay the pager moves to event.arg.
         */
        public void onEventMainThread(final MsgEvent event) {
            if (event.what == MyConstants.EVENT_HOMEPAGE_POS) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int arg = event.arg;
                        viewPager.setCurrentItem(arg);
                        // The extra switch runs only on phones where App.isFullScreenPhone is
                        // false, only for the first such event, only with more than one page and
                        // only when the target is page 0: the pager goes to page 1, then a posted
                        // task returns it to page 0.
                        if (!App.isFullScreenPhone && firstLoad) {
                            firstLoad = false;
                            if (pagerAdapter.getCount() > 1) {
                                if (arg == 0) {
                                    // on the first event, switch to page 1 and back again
                                    viewPager.setCurrentItem(1);
                                    viewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewPager.setCurrentItem(arg);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, 1000);
            }
        }
    }
}
