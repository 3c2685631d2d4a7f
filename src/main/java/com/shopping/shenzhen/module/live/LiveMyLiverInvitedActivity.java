/*
 * Shows a two-tab screen of the user's invited anchors: a "successful invites" tab whose title
 * carries a count and a "potential anchors" tab, each page a fragment in a ViewPager under a
 * MagicIndicator title bar. Intent extras supply the count ("data") and an invite code
 * ("invitedCode"); the code decides whether the invite button is shown and is appended to the web
 * page it opens. initView fills titles before building the indicator and the adapter, because both
 * take their tab count from titles.length.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.text.TextUtils;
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
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.view.RedDotTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LiveMyLiverInvitedActivity extends BaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_go_invite)
    TextView tv_go_invite;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Navigator that lays out the tab titles; it is attached to the indicator in initIndicator.
     */
    private CommonNavigator commonNavigator;

    /**
     * Its length fixes both the number of title tabs and the number of pager pages, so the two
     * always match.
     */
    private String[] titles;
    /**
     * Empty when the extra is absent, which hides the invite button.
     */
    private String inviteCode;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_detail_data;
    }

    @Override
    protected void initView() {
        title.setText("我的主播");
        // The count falls back to "0" when the key is absent, giving the first tab the title
        // 成功邀请（0）.
        String number = getIntent().getExtras().getString("data", "0");
        inviteCode = getIntent().getExtras().getString("invitedCode", "");
        // The count is inserted as given, so "data" = "5" yields 成功邀请（5）.
        titles = new String[]{"成功邀请（"+number+"）","潜在主播"
        };
        initIndicator();
        InvitedPagerAdapter adapter = new InvitedPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The button is visible only when an invite code came with the intent.
        if (TextUtils.isEmpty(inviteCode)) {
            tv_go_invite.setVisibility(View.GONE);
        } else {
            tv_go_invite.setVisibility(View.VISIBLE);
        }
        tv_go_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is appended as a share_code query parameter, e.g. code AB12 adds
                // "&share_code=AB12" to the base invite URL.
                WebViewActivity.start3(LiveMyLiverInvitedActivity.this, AppConfig.INVITE_FRIEND_ANCHOR_URL+"&share_code="+inviteCode);
            }
        });
    }


    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab view is built from the tab layout and knows its own index.
                RedDotTitleView simplePagerTitleView = new RedDotTitleView(context, R.layout.shop_live_detail_tab, index);
                simplePagerTitleView.setUseBold(true);
                // Unselected tabs use the grey color and s14 size; the selected tab switches to
                // the red color and s15 size, both bold.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(LiveMyLiverInvitedActivity.this, R.color.c_989898));
                simplePagerTitleView.setNormalSize(context.getResources().getDimension(R.dimen.s14));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(LiveMyLiverInvitedActivity.this, R.color.c_FF523E));
                simplePagerTitleView.setSelectedSize(context.getResources().getDimension(R.dimen.s15));
                simplePagerTitleView.getTextView().setText(titles[index]);
                // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the indicator
                // in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(view -> onTitleClick(index, view));
                return simplePagerTitleView;
            }

            private void onTitleClick(int index, View view) {
                viewpager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline is drawn; only the title color and size mark
                // the current tab.
                return null;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the highlighted
        // title follows the page.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Creates the page fragments on demand and caches them by position in a SparseArray.
     */
    private class InvitedPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> fragments = new SparseArray<>();


        public InvitedPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A cached fragment is returned on later calls, so each position is created at most
            // once per adapter.
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // Only positions 0 and 1 are requested, because getCount returns titles.length,
                // which is two.
                if (position == 0) {
                    fragment = LiveInvitedFragment.newInstance();
                } else if (position == 1) {
                    fragment = LiveMaybeInvitedFragment.newInstance();
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Reads the same titles array as the indicator so pages and tabs line up one to one.
            return titles.length;
        }

    }
}
