/*
 * Hosts a three-page swipeable list of market goods, with one MarketSourceChildFragment per page
 * and a strip of text titles above it. initView builds the pager adapter first and then the
 * MagicIndicator navigator, which reads the page count and titles from that adapter.
 * ViewPagerHelper ties the indicator to the pager, so swipes and title taps stay in step. Each
 * page's position index is passed to its fragment as the source value that fragment loads with.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ImageTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MarketSourceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Public, and assigned in initPager before initIndicator runs, because the navigator adapter
     * calls mAdp.getCount and getPageTitle.
     */
    public MarketSourcePagerAdapter mAdp;

    /**
     * Starts the activity with no extras; the pages need no input from the caller.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, MarketSourceActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_market_source;
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        mAdp = new MarketSourcePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdp);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // With three pages, a limit of 2 keeps the fragment of every page alive, so switching tabs
        // does not rebuild or reload a list.
        viewPager.setOffscreenPageLimit(2);
        initIndicator();
        MarketSourceActivity activity = this;
        // Posted to the pager's message queue, so page 0 is selected after the current setup call
        // has returned.
        viewPager.post(() -> activity.selectFirstPage());
    }

    private void selectFirstPage() {
        viewPager.setCurrentItem(0);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mAdp.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ImageTitleView titleView = new ImageTitleView(context);
                TextView textView = titleView.getTextView();
                // getDimensionPixelSize already returns pixels, so the size is applied with
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s15));
                titleView.setSelectedColor(ContextCompat.getColor(MarketSourceActivity.this, R.color.c_FF523E));
                titleView.setNormalColor(ContextCompat.getColor(MarketSourceActivity.this, R.color.c_8F8F8F));
                titleView.setManScale(0.93333334f);
                textView.setText(mAdp.getPageTitle(index));
                // Tapping a title moves the pager to that index, and the indicator follows through
                // the ViewPagerHelper binding.
                textView.setOnClickListener(view -> onTitleClick(index, view));
                return titleView;
            }

            private void onTitleClick(int index, View view) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn, so selection shows only
                // through the titles' selected and normal colors.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }


    /**
     * Keeps its own array of fragments by index, so getItem creates each page's fragment once and
     * returns that same instance afterward. The length of titles fixes the page count at three.
     */
    public class MarketSourcePagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"全部", "公会供应", "官方自营"};
        Fragment[] fragments = new Fragment[titles.length];

        public MarketSourcePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int i) {
            if (fragments[i] == null) {
                // The page index becomes the fragment's source value, so index 0 loads with source
                // 0 and index 2 with source 2.
                fragments[i] = MarketSourceChildFragment.newInstance(i);
            }
            return fragments[i];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
}
