/*
 * Shows a balance management screen with two tabs, a pending-settlement list and an
 * account-balance view, held in a ViewPager and labelled by a MagicIndicator strip. initViews
 * installs ManagerPagerAdapter, builds the indicator, and posts the switch to the requested start
 * tab. It also registers a listener that keeps the question-mark button visible only on tab 0.
 * Tapping that button opens a small popup with the tips text.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.LinePagerIndicator2;
import com.shopping.shenzhen.view.ImageTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 余额管理界面
 */

public class BalanceManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.vp_indy)
    MagicIndicator vpIndy;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bn_qmark)
    ImageView bnQmark;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_balance_manager;
    }

    @Override
    protected void initViews() {
        // Start tab comes from the intent built by start. A missing extra gives tab 0.
        int position = getIntent().getIntExtra("position", 0);
        viewpager.setAdapter(new ManagerPagerAdapter(getSupportFragmentManager()));
        initIndicator();
        // Posted, so it runs after this method returns. By then the page-change listener below is
        // registered, so starting on tab 1 hides the question-mark button.
        viewpager.post(() -> selectPage(position));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tips button belongs to tab 0, so it is hidden on tab 1.
                if(position==0){
                    bnQmark.setVisibility(View.VISIBLE);
                }else if(position==1){
                    bnQmark.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectPage(int position) {
        viewpager.setCurrentItem(position);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, BalanceManagerActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initIndicator() {
        final String[] titles = {"待结算", "账户余额"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ImageTitleView pagerTitleView = new ImageTitleView(context, true);
                TextView textView = pagerTitleView.getTextView();
                // The dimension is already in pixels, so the unit is PX to avoid a second
                // conversion.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s15));
                pagerTitleView.setSelectedColor(0xFFFF523E);
                pagerTitleView.setNormalColor(0xFF909090);
                pagerTitleView.setManScale(0.93333334f);
                textView.setText(titles[index]);
                textView.setOnClickListener(v -> onTitleClicked(index, v));
                return pagerTitleView;
            }

            private void onTitleClicked(int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final Resources resources = getResources();
                LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
                indicator.setColors(0xFFFF523E);
                indicator.setLineHeight(resources.getDimension(R.dimen.s1_5));
                indicator.setYOffset(resources.getDimension(R.dimen.s8));
                indicator.setLineWidth(getResources().getDimension(R.dimen.s18));
                return indicator;
            }
        });
        vpIndy.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes and page selections.
        ViewPagerHelper.bind(vpIndy, viewpager);
    }

    /**
     * Static, so it holds no reference to the activity. Each position maps to its own fragment
     * class.
     */
    private static class ManagerPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();

        public ManagerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // Position 0 is the pending list and position 1 is the balance. getCount limits
                // positions to these two, so the returned fragment is not null.
                if (position == 0) {
                    fragment = BalanceManagerNotYetFragment.newInstance();
                } else if (position == 1) {
                    fragment = BalanceManagerCountFragment.newInstance();
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    @OnClick(R.id.bn_qmark)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bn_qmark:
                // The popup reuses the pop_balance layout and swaps in the balance-manager tip
                // string.
                View contentView = View.inflate(this, R.layout.pop_balance, null);

                TextView tv_tips=contentView.findViewById(R.id.tv_tips);
                tv_tips.setText(R.string.tips_balance_manager);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // An AT_MOST bound lets the content measure to its wrap_content size, which
                // becomes the popup's fixed width and height.
                int vw = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
                contentView.measure(vw, vw);
                PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // A background drawable, together with outside-touchable, lets taps outside the
                // popup close it.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                // Shifted left by s4 and up by s10 from the button's lower-left corner.
                popupWindow.showAsDropDown(view, -getResources().getDimensionPixelOffset(R.dimen.s4),
                        -getResources().getDimensionPixelOffset(R.dimen.s10));
                break;
        }
    }
}
