/*
 * Shows a wallet balance screen with two tabs, unconfirmed and confirmed, and each tab is a paged
 * list loaded by an InnerFragment. When a fragment's request succeeds, it writes both amounts into
 * the static noYetMoney and MyMoney fields and calls refreshBalance. refreshBalance fills the
 * header for the tab recorded in position, and it hides the header cl_head while that tab's list
 * is empty. The page-change listener set up in initIndicator does the same header update when the
 * user switches tabs. DetailPagerAdapter keeps a per-position map of fragments, so
 * updateHeadVisibility can reach the live fragment's adapter.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.BalanceInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.TransitionTime;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.RefreshFragment2;
import com.shopping.shenzhen.view.LinePagerIndicator2;
import com.shopping.shenzhen.view.ImageTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BalanceDetailActivity extends BaseActivity {
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.vp_indy)
    MagicIndicator vpIndy;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Tab whose amount the header shows. Only onPageSelected writes it, so it stays 0 until a page
     * is selected, and refreshBalance reads it.
     */
    public int position;
    @BindView(R.id.cl_head)
    ConstraintLayout cl_head;
    private DetailPagerAdapter pagerAdapter;

    /**
     * Static, so these amounts are shared by every instance of this activity and keep their values
     * after it is destroyed. The fragments write them through the activity reference, and the
     * header reads the one that matches the current tab.
     */
    public static String noYetMoney;
    public static String MyMoney;
    public int nowPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_blance_detail;
    }

    @Override
    protected void initViews() {
        // This local hides the position field, so the field is not set here.
        int position = getIntent().getIntExtra("position", 0);
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
        // Posted so the tab switch runs after the pager has been laid out with its adapter.
        // Switching to another page fires onPageSelected, which updates the header.
        viewPager.post(() -> selectPage(position));

        nowPosition=position;

    }

    private void selectPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, BalanceDetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initIndicator() {
        final String[] titles = {"未确认", "已确认"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the indicator.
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
                // The size comes from a dimension resource already converted to pixels, so
                // COMPLEX_UNIT_PX is used to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s16));
                pagerTitleView.setSelectedColor(0xFF353535);
                pagerTitleView.setNormalColor(0xFF989898);
                pagerTitleView.setManScale(0.9375f);
                pagerTitleView.setNeedBold(true);
                textView.setText(titles[index]);
                textView.setOnClickListener(v -> onTitleClicked(index, v));
                return pagerTitleView;
            }

            private void onTitleClicked(int index, View view) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final Resources resources = getResources();
                LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
                indicator.setColors(0xFFFF523E);
                indicator.setLineHeight(resources.getDimension(R.dimen.s3));
                indicator.setYOffset(resources.getDimension(R.dimen.s6));
                indicator.setLineWidth(getResources().getDimension(R.dimen.s20));
                return indicator;
            }
        });
        vpIndy.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(vpIndy, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stored first because refreshBalance reads this field later, when a fragment's
                // load finishes.
                position = i;
                if (i == 0) {
                    tvTip.setText("未确认金额");
                    tvTixian.setVisibility(View.GONE);
                    // Tab 0 shows the unconfirmed amount and hides the withdraw button. Tab 1
                    // shows the confirmed amount with the button visible.
                    priceView.setPrice(noYetMoney);
                } else if (i == 1) {
                    tvTip.setText("已确认余额");
                    tvTixian.setVisibility(View.VISIBLE);
                    priceView.setPrice(MyMoney);
                }
                updateHeadVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public class DetailPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments keyed by page position. getItem fills an entry on first request, and
         * instantiateItem overwrites it with the instance the FragmentManager actually attached.
         */
        private SparseArray<Fragment> fragments = new SparseArray<>();

        public DetailPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                // Each new fragment is handed the activity header. A fragment rebuilt by the
                // framework through the no-arg constructor does not pass through here.
                fragment = new InnerFragment(position, cl_head);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
            // position, for example after the activity is recreated, and calls getItem only
            // otherwise. Storing the returned instance keeps the map pointing at the fragment on
            // screen, which updateHeadVisibility relies on.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages, matching the two indicator titles. InnerFragment passes the position to
            // the request as the list type.
            return 2;
        }
    }


    public static class InnerFragment extends RefreshFragment2 implements OnLoadMoreListener {
        public RecyclerAdapter<BalanceInfo.BalanceInnerInfo> adapter;

        RecyclerView recyclerView;

        /**
         * Page position, sent to getBalanceList as its third argument, so 0 and 1 select the two
         * tabs' lists.
         */
        private int index;

        private ConstraintLayout headView;

        /**
         * Needed when the framework recreates the fragment. index is then restored from the saved
         * state and headView stays null.
         */
        public InnerFragment() {
        }

        public InnerFragment(int index, ConstraintLayout headView) {
            this.index = index;
            this.headView = headView;
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("index", index);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // The saved value takes precedence over the constructor value. The current value
                // is the fallback when the key is absent.
                index = savedInstanceState.getInt("index", index);
            }
            adapter = new RecyclerAdapter<BalanceInfo.BalanceInnerInfo>(getContext(), R.layout.ac_balance_item) {
                @Override
                protected void convert(AdapterViewHolder holder, BalanceInfo.BalanceInnerInfo info) {
                    int layoutPosition = holder.getLayoutPosition();
                    int dataSize = getDataSize();
                    // The divider shows under every row but the last. With 5 rows, positions 0 to
                    // 3 show it and position 4 hides it.
                    holder.setVisible(R.id.line, layoutPosition < dataSize - 1);
                    //头像
                    holder.loadImageAlt(R.id.cv_avatar, info.avatar);
                    //昵称
                    holder.setText2(R.id.tv_name, info.desc);
                    //时间
                    holder.setText2(R.id.tv_time, TransitionTime.formartUnifyTime(info.created));

                    String title = info.title;
                    int color = 0xFFFF5E4B;
                    boolean activate = false;
                    // Types -2 and -1 switch the price to the second colour and mark the
                    // description as activated. Every other type keeps the default colour.
                    switch (info.type) {
                        case -2:
                        case -1:
                            color = 0xFF18CA88;
                            activate = true;
                            break;
                    }

                    TextView textView = (TextView) holder.findView(R.id.tv_desc);
                    textView.setActivated(activate);
                    textView.setText(title);

                    //价格
                    holder.setTextColor2(R.id.tv_price, color);
                    holder.setText2(R.id.tv_price, info.rmb_text);
                    //更新状态
                    holder.setViewsVisibleIf(info.showStatus(), R.id.label_status, R.id.tv_order_status);
                    //更新时间
                    holder.setViewsVisibleIf(info.showStatus() && info.settled_time > 0, R.id.label_time, R.id.tv_balance_time);
                    holder.setText2(R.id.tv_order_status, info.getStatusStr());
                    //更新时间
                    if (info.settled_time > 0) {
                        // The pattern is set right before formatting, so this row gets month-day
                        // hour:minute text.
                        FormatUtils.setDatePattern("MM-dd HH:mm");
                        holder.setText2(R.id.tv_balance_time, FormatUtils.formatTimestamp(info.settled_time));
                    }
                }

                @Override
                protected void bindStateView(AdapterViewHolder holder) {
                    holder.setImageRes(R.id.iv_empty, R.drawable.m_yue_pic_kong);
                    holder.setText2(R.id.tv_empty, "还没有收入，拥有一笔已确认的佣金才能提现哦");
                }
            };
            // The fragment itself answers load-more requests, through onLoadMoreRequested.
            adapter.setOnLoadMoreListener(this);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView = view.findViewById(R.id.recycle);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh mode is set before loadData, so the adapter state read by the request and by
            // onLoadSuccess belongs to a refresh.
            adapter.setRefresh(true);
            loadData();
        }

        @Override
        protected void loadData() {
            // The offset is next page times page size. With next page 2 and page size 20, the
            // request asks for 20 items starting at item 40.
            getApi().getBalanceList(adapter.getNextPage() * adapter.getPageSize(), adapter.getPageSize(), index)
                    .enqueue(new Tcallback() {
                        @Override
                        public void onCallback(Object t, int id) {
                            onBalanceLoaded((BaseEntity<BalanceInfo>) t, id);
                        }

                        public void onBalanceLoaded(BaseEntity<BalanceInfo> entity, int result) {
                            // The refresh indicator is stopped first on every outcome, including
                            // errors.
                            finishRefresh();
                            // A positive result means success, -200 is handled as an empty list,
                            // and any other value reports a load error to the adapter.
                            if (result > 0) {
                                adapter.onLoadSuccess(entity.data.list);
                                // The activity may be gone by the time the response arrives. In
                                // that case the amounts and header update are skipped, but the
                                // list itself is still updated.
                                if (getActivity() != null) {
                                    ((BalanceDetailActivity) getActivity()).noYetMoney = entity.data.unconfirmedMoney;
                                    ((BalanceDetailActivity) getActivity()).MyMoney = entity.data.confirmedMoney;
                                    ((BalanceDetailActivity) getActivity()).refreshBalance();//刷新余额显示
                                }
                            } else if (result == -200) {
                                // This still refreshes the header, so the now-empty list hides it,
                                // and the amounts from the last success are kept.
                                adapter.onLoadSuccess(new ArrayList<>());
                                if (getActivity() != null) {
                                    ((BalanceDetailActivity) getActivity()).refreshBalance();
                                }
                            } else {
                                adapter.onLoadError();
                            }
                        }
                    });
        }

        @Override
        protected int getLayoutId() {
            return R.layout.simple_refresh;
        }

        @Override
        public void onLoadMoreRequested() {
            // Load-more clears refresh mode before requesting the next offset.
            adapter.setRefresh(false);
            loadData();
        }

    }

    //刷新余额显示
    private void refreshBalance() {
        // Same header logic as onPageSelected, but driven by the stored position. It therefore
        // applies to the tab on screen, whichever fragment finished loading.
        if (position == 0) {
            tvTip.setText("未确认金额");
            tvTixian.setVisibility(View.GONE);
            priceView.setPrice(noYetMoney);
        } else if (position == 1) {
            tvTip.setText("已确认余额");
            tvTixian.setVisibility(View.VISIBLE);
            priceView.setPrice(MyMoney);
        }
        updateHeadVisibility(position);
    }

    private void updateHeadVisibility(int position) {
        // getItem can return a fragment whose onCreate has not run yet; its adapter is then null
        // and the header is left as is. Otherwise, an empty list hides cl_head and a list with
        // rows shows it.
        if (((InnerFragment) pagerAdapter.getItem(position)).adapter != null) {
            boolean show = ((InnerFragment) pagerAdapter.getItem(position)).adapter.getDataSize() == 0;
            if (show) {
                hideView(cl_head);
            } else {
                showView(cl_head);
            }
        }
    }

    //提现
    @OnClick({R.id.tv_tixian, R.id.bn_qmark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                // The withdraw page address is built from the configured base and path, with a
                // trailing "1".
                WebViewActivity.start3(this, AppConfig.WAP + AppConfig.WITHDRAW_URL + "1");
                break;
            case R.id.bn_qmark:
                View contentView = View.inflate(this, R.layout.pop_balance, null);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Measuring with an AT_MOST bound gives the wrap_content size of the inflated
                // layout. The PopupWindow constructor needs that size as an explicit width and
                // height.
                int vw = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
                contentView.measure(vw, vw);
                PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Focusable and outside-touchable, together with a background drawable, let a tap
                // outside the popup or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                // Opens under the tapped button, pulled up by the s7 dimension.
                popupWindow.showAsDropDown(view, 0, -getResources().getDimensionPixelOffset(R.dimen.s7));
                break;
        }
    }
}
