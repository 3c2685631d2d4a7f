/*
 * Shows the interaction data of one live session as two tabs over a ViewPager: a contribution
 * ranking and a share count list. initViews reads the session id from the intent extras, builds
 * the tab strip and attaches a pager adapter. The strip and the pager stay in step in both
 * directions: tab clicks move the pager, and ViewPagerHelper moves the strip on page changes. Both
 * the strip and the adapter take their page count from tabTitles, so that array must match the
 * positions that getItem handles.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.RedDotTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 直播详情--互动数据
 */
public class LiveDetailDataActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_go_invite)
    TextView tv_go_invite;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String contentId;
    /**
     * Order matters: index 0 is the ranking page and index 1 the share page in
     * ContentPagerAdapter.getItem. The length sets the page count of both the tab strip and the
     * pager.
     */
    private String[] tabTitles = {"本场助力榜单", "分享数"};

    @Override
    protected void initViews() {
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle that holds "id". The value is passed unchanged to both fragments.
        contentId = getIntent().getExtras().getString("id");
        title.setText("互动数据详情");

        // The invite button in this layout is hidden and never shown again here.
        tv_go_invite.setVisibility(View.GONE);
        initIndicator();

        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly over the strip width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is inflated from shop_live_detail_tab and also receives its index.
                // Unselected titles use c_989898 at size s14; the selected one switches to
                // c_FF523E at the larger s15.
                RedDotTitleView pagerTitleView = new RedDotTitleView(context, R.layout.shop_live_detail_tab, index);
                pagerTitleView.setUseBold(true);
                pagerTitleView.setNormalColor(ContextCompat.getColor(LiveDetailDataActivity.this, R.color.c_989898));
                pagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(LiveDetailDataActivity.this, R.color.c_FF523E));
                pagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                pagerTitleView.getTextView().setText(tabTitles[index]);

                // A tap only moves the pager. The strip then follows through the ViewPagerHelper
                // binding made in initIndicator.
                pagerTitleView.setOnClickListener(v -> onTabClick(index, v));
                return pagerTitleView;
            }

            private void onTabClick(int clickIndex, View view) {
                viewpager.setCurrentItem(clickIndex);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn, so the selected tab shows only through its title
                // color and size.
                return null;
            }
        });


        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_detail_data;
    }


    /**
     * Builds each page on its first request and keeps it in fragmentCache, so later calls for the
     * same position return the same instance. getCount limits positions to 0 and 1, the only two
     * that getItem builds.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public ContentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                if (position == 0) {
                    // Both pages receive the same session id that came from the intent.
                    fragment = LiveDetailDataContributionFragment.newInstance(contentId);
                } else if (position == 1) {
                    fragment = LiveDetailDataShareFragment.newInstance(contentId);
                }
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
