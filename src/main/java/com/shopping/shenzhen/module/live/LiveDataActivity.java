/*
 * Shows data for one live room in two tabs, each a LiveDataFragment built from the room id and the
 * tab index. initData reads a serialized LiveRoomInfo from the intent, plays the live animation
 * when its status is 1 and otherwise hides the live badge row, then builds the tab strip and sets
 * the pager adapter. Tabs and pager are linked through ViewPagerHelper and tab clicks. When
 * App.isFullScreenPhone is false, a delayed move to page 1 and back to page 0 is posted.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.RedDotTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveDataActivity extends BaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.lottie_living)
    LottieAnimationView lottieLiving;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_living)
    LinearLayout llLiving;

    private LiveRoomInfo roomInfo;

    private String[] titles = {"邀请人数", "销售金额"};

    @Override
    protected void initData() {
        // Precondition: the "data" extra must hold a LiveRoomInfo, since its status is read at
        // once and the adapter later reads its id.
        roomInfo = (LiveRoomInfo) getIntent().getSerializableExtra("data");

        // Only status 1 counts as live; every other value hides the badge row together with its
        // animation.
        if (roomInfo.status == 1) {
            lottieLiving.playAnimation();
        } else {
            hideView(llLiving);
        }

        initIndicator();

        LivePagerAdapter adapter = new LivePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        // Switches to the second page and back once after a delay
        if (!App.isFullScreenPhone) {
            // The move runs 1000 ms after setup, and the return to page 0 is posted rather than
            // called inline, so it runs on a later message after the switch to page 1.
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The guard keeps setCurrentItem(1) from pointing at a page that does not
                    // exist if the titles shrink to one.
                    if (adapter.getCount() > 1) {
                        viewpager.setCurrentItem(1);
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                viewpager.setCurrentItem(0);
                            }
                        });
                    }
                }
            }, 1000);
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                RedDotTitleView simplePagerTitleView = new RedDotTitleView(context, R.layout.shop_detail_tab, position);
                simplePagerTitleView.setUseBold(true);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LiveDataActivity.this, R.color.c_989898));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LiveDataActivity.this, R.color.c_353535));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s16));
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s15));
                simplePagerTitleView.getTextView().setText(titles[position]);
                simplePagerTitleView.setOnClickListener(v -> selectTab(position, v));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the underline at the fixed width set below (s20), s3 high and
                // lifted by s6_5 from the bottom, instead of matching the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(context.getResources().getColor(R.color.c_FF5E4B));
                indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.s20));
                indicator.setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.s3));
                indicator.setYOffset(context.getResources().getDimensionPixelSize(R.dimen.s6_5));
                return indicator;
            }

            private void selectTab(int position, View v) {
                viewpager.setCurrentItem(position);
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_data;
    }

    private class LivePagerAdapter extends FragmentPagerAdapter {

        private SparseArray<LiveDataFragment> fragments = new SparseArray<>();

        public LivePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            LiveDataFragment fragment = fragments.get(position);
            if (fragment == null) {
                // roomInfo is set in initData before the adapter is attached, so it is available
                // here; the position is passed as the data kind.
                fragment = LiveDataFragment.newInstance(roomInfo.id, position);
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
