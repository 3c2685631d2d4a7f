/*
 * Shows three tabs of statistics for one live session, each page a LiveCountDetailDataFragment.
 * initData reads the session id from the launching intent, builds the tab strip, then attaches a
 * pager adapter whose page index doubles as the data type given to each fragment. Tabs and pager
 * are linked both ways: ViewPagerHelper moves the tab selection when the pager changes page, and a
 * tab click sets the pager item. The title array sets the count of both tabs and pages, so adding
 * a title adds a page.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.RedDotTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveCountDetailDataActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Order matters: index 0, 1 and 2 is the data type handed to each page, and
     * LiveCountDetailDataFragment picks its header text by the same numbers.
     */
    private String[] titles = {"成交额", "销售数", "商品被访问次数"};
    private String liveId;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the intent must carry extras with an "id" string, which the fragment later
        // parses as an integer.
        liveId = bundle.getString("id");

        initIndicator();

        LiveCountPagerAdapter adapter = new LiveCountPagerAdapter(getSupportFragmentManager());
        // With three pages, a limit of 2 keeps every page's fragment view alive once created, so
        // moving between any two tabs never tears one down.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly over the indicator width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                RedDotTitleView simplePagerTitleView = new RedDotTitleView(context, R.layout.shop_live_detail_tab, position);
                simplePagerTitleView.setUseBold(true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LiveCountDetailDataActivity.this, R.color.c_989898));
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LiveCountDetailDataActivity.this, R.color.c_FF523E));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                simplePagerTitleView.getTextView().setText(titles[position]);
                // A click only moves the pager; the selected color and size then follow through
                // the pager callback bound below.
                simplePagerTitleView.setOnClickListener(v -> selectTab(position, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline, so the selected tab shows only through its
                // color and its larger size (s15 against s14).
                return null;
            }

            private void selectTab(int position, View v) {
                viewpager.setCurrentItem(position);
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selected events to the indicator so the tabs track
        // swipes.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call binds them to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_count_detail_data;
    }

    /**
     * Caches one fragment per position so repeated getItem calls for a position return the same
     * instance.
     */
    private class LiveCountPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<LiveCountDetailDataFragment> fragments = new SparseArray<>();

        public LiveCountPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            LiveCountDetailDataFragment fragment = fragments.get(position);
            if (fragment == null) {
                // The position is passed as the data type; for example page 1 builds a fragment
                // with type 1, the sales count.
                fragment = LiveCountDetailDataFragment.newInstance(position, liveId);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
