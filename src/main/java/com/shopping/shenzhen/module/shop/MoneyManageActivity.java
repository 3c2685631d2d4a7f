/*
 * Hosts a two-page money screen: a ViewPager fed by MoneyPagerAdapter and a MagicIndicator tab
 * strip built from the same adapter's count and titles. start passes a page index in the
 * "position" extra. initView reads that index, installs the adapter and the page listener, builds
 * the indicator, then posts setCurrentItem so the jump happens after layout. The adapter caches
 * one fragment per page, and the page listener reads that cache to call onDataRefresh whenever the
 * first page is selected.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import com.shopping.shenzhen.view.ScalePagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MoneyManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Opens the screen on the given page; ViewPager clamps an out-of-range index to the nearest of
     * its two pages.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MoneyManageActivity.class);
        starter.putExtra("position", position);
        context.startActivity(starter);
    }

    /**
     * Page to show first; it is 0 when the intent carries no "position" extra.
     */
    private int startPosition;

    @Override
    protected void initView() {
        initViewPager();
    }

    private void initViewPager() {
        startPosition = getIntent().getIntExtra("position", 0);
        // mAdp must be set before initIndicator, because the navigator adapter reads its count and
        // titles.
        mAdp = new MoneyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdp);
        viewPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        // Select the requested tab once the pager has been laid out
        viewPager.post(this::scrollToStartPosition);
    }

    /**
     * Only onPageSelected does any work; the scroll and state callbacks are left empty on purpose.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // getItem returns the cached fragment once instantiateItem has stored it, so the
            // refresh reaches the fragment on screen; selecting page 1 (AccountBalanceFragment)
            // triggers nothing.
            Fragment fragment = mAdp.getItem(i);
            if (fragment instanceof ForTheAccountFragment) {
                ((ForTheAccountFragment) fragment).onDataRefresh();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void scrollToStartPosition() {
        viewPager.setCurrentItem(startPosition);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mAdp.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView simplePagerTitleView = new ScalePagerTitleView(context);
                TextView textView = simplePagerTitleView.getTextView();
                textView.setText(mAdp.getPageTitle(index));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s15));
                simplePagerTitleView.setNeedBold(true);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MoneyManageActivity.this, R.color.c_2C2C2C));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MoneyManageActivity.this, R.color.c_9B9B9B));
                simplePagerTitleView.setManScale(0.93333334f);
                // A tap switches the pager, and ViewPagerHelper then moves the line and recolors
                // the titles.
                textView.setOnClickListener(view -> onTitleClick(index, view));
                return simplePagerTitleView;
            }

            private void onTitleClick(int index, View view) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.c_FF5349));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_money_manage;
    }

    public MoneyPagerAdapter mAdp;

    public class MoneyPagerAdapter extends FragmentPagerAdapter {
        String titles[] = {
                "待结算",
                "账户余额"
        };
        /**
         * Fragment cache indexed by page, sized from titles so both arrays always have the same
         * length.
         */
        Fragment mItemFragment[] = new Fragment[titles.length];

        public MoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles[i];
        }

        @Override
        public Fragment getItem(int i) {
            // Creates fragments lazily: index 0 gets ForTheAccountFragment, and any other index
            // gets AccountBalanceFragment.
            if (mItemFragment[i] == null) {
                if (i == 0) {
                    mItemFragment[0] = ForTheAccountFragment.newInstance();
                } else {
                    mItemFragment[i] = AccountBalanceFragment.newInstance();
                }
            }
            return mItemFragment[i];
        }

        /**
         * super may hand back a fragment that the FragmentManager restored instead of one made by
         * getItem; storing it keeps the cache pointing at the attached fragment.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mItemFragment[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
