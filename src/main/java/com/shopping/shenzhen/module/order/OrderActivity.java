/*
 * Shows buyer or seller orders as swipeable tabs, one OrderFragment per status. The "type" extra
 * chooses the title set, and its length sets the tab count: 5 for buyers, 6 for sellers. Both the
 * pager adapter and the indicator read titles, so setupViews assigns it before creating either
 * one. The starting tab comes from the "pos" extra, and an EVENT_GOTO_ORDER_PAGE event can switch
 * tabs later and then broadcast EVENT_ORDER_FLUSH. Closing a seller screen posts
 * EVENT_SHOP_MALL_ORDER_FLUSH.
 */
package com.shopping.shenzhen.module.order;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.view.RedDotTitleView;

import de.greenrobot.event.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * These values are passed as the "type" extra and handed to every OrderFragment.
     */
    public static final int SELLER_ORDER = 0, BUYER_ORDER = 1;
    private int orderType;
    private String[] buyerTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};
    private String[] sellerTitles = {"全部", "待付款", "待发货", "待收货", "已完成", "已关闭"};
    private String[] titles;
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_order;
    }

    /**
     * position is a tab index into buyerTitles, 0 to 4.
     */
    public static void openBuyer(Context context, int position) {
        Intent i = new Intent(context, OrderActivity.class);
        i.putExtra("pos", position).putExtra("type", BUYER_ORDER);
        context.startActivity(i);
    }

    /**
     * position is a tab index into sellerTitles, 0 to 5.
     */
    public static void openSeller(Context context, int position) {
        Intent i = new Intent(context, OrderActivity.class);
        i.putExtra("pos", position).putExtra("type", SELLER_ORDER);
        context.startActivity(i);
    }

    @Override
    protected void setupViews() {
        // A missing "type" extra falls back to the buyer view.
        orderType = getIntent().getIntExtra("type", BUYER_ORDER);
        titles = orderType == BUYER_ORDER ? buyerTitles : sellerTitles;
        setTitle(orderType == BUYER_ORDER ? "我的订单" : "店铺订单");

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        setupIndicator();
        int position = getIntent().getIntExtra("pos", 0);
        // Page 0 is already showing, so only a nonzero position is applied. It is posted so the
        // switch runs after the adapter and indicator have been attached. Passing false skips the
        // scroll animation.
        if (position > 0)
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    viewpager.setCurrentItem(position, false);
                }
            });
    }

    /**
     * Runs on the main thread, following EventBus's onEventMainThread convention. msg.obj must
     * hold an Integer tab index for this event, or the cast fails.
     */
    public void onEventMainThread(final MsgEvent msg) {
        if (msg.what == MyConstants.EVENT_GOTO_ORDER_PAGE) {
            final int position = (int) msg.obj;
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    viewpager.setCurrentItem(position, false);
                    // The flush is posted only after the page switch, so it follows the new
                    // current item.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                }
            });
        }
    }

    private void setupIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the tabs share the bar width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The tab index i is passed to the title view together with its layout.
                RedDotTitleView tv = new RedDotTitleView(context, R.layout.order_kind, i);
                tv.setUseBold(true);
                tv.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                tv.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                // Colors are ARGB ints: grey for unselected tabs and red-orange for the selected
                // tab, which is also drawn larger and bold.
                tv.setNormalColor(0xff8f8f8f);
                tv.setSelectedColor(0xffff5e4b);
                tv.getTextView().setText(titles[i]);
                // Tapping a title switches the pager to that tab with the default animation.
                tv.setOnClickListener(view -> selectPage(i, view));
                return tv;
            }

            private void selectPage(int i, View view) {
                viewpager.setCurrentItem(i);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xffff5349);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.s3));
                indicator.setYOffset(context.getResources().getDimension(R.dimen.s4));
                // The line indicator is configured but hidden, so only the title styling marks the
                // selected tab.
                indicator.setVisibility(View.GONE);
                return indicator;
            }

        });
        indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolls and page changes.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the seller screen notifies others on close. The event is posted after
        // super.onDestroy.
        if (orderType != BUYER_ORDER)
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOP_MALL_ORDER_FLUSH));
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * Caches fragments by tab index, so getItem returns the same instance for a position each
         * time it is called.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment instance = fragmentCache.get(position);
            if (instance == null) {
                // The fragment gets its tab index and the order type, which together select which
                // orders it shows.
                instance = OrderFragment.newInstance(position, orderType);
                fragmentCache.put(position, instance);
            }
            return instance;
        }

        @Override
        public int getCount() {
            // This is the same length the indicator uses, which keeps tabs and pages one-to-one.
            return titles.length;
        }
    }
}
