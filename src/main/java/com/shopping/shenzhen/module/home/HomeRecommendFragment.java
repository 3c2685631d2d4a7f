/*
 * Shows live rooms in a two-column staggered grid, in one of two modes chosen by a boolean
 * argument. The recommend mode adds an auto-playing banner header and loads the "recommend" list;
 * the other mode loads the "follow" list, and only when the account has a sid. Pull-to-refresh,
 * the error view's retry button and some bus events reset page to 0 and replace the list, while
 * the adapter's load-more callback increments page and appends. liveList is one instance shared
 * with the adapter, so each response changes it in place and then notifies the adapter. The
 * notification bar is shown only in follow mode and is rechecked whenever the window regains
 * focus.
 */
package com.shopping.shenzhen.module.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.bean.home.LiveListBean;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.SpacingItemDecoration;
import com.shopping.shenzhen.module.base.BaseFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.DotPageIndicator;
import com.shopping.shenzhen.view.LoopViewPager;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeRecommendFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.recycle)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    public CusRefreshLayout swipe;
    /**
     * viewpager and indicator stay null until createBannerHeader runs, which happens only in
     * recommend mode, so callers must null-check them.
     */
    public LoopViewPager viewpager;
    public MagicIndicator indicator;
    private BannerAdapter bannerAdapter;
    private HomeAttentionAdapter adapter;
    private View emptyView, errorView, bannerHeader;
    /**
     * Read from the "recomment" argument in onCreate; it picks the endpoint, the empty-view
     * content, banners and the notification bar.
     */
    boolean isRecommend;

    /**
     * The key "recomment" must match the one onCreate reads, and onCreate expects this arguments
     * bundle to be present.
     */
    public static HomeRecommendFragment newInstance(boolean recomment) {
        Bundle args = new Bundle();
        args.putBoolean("recomment", recomment);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRecommend = getArguments().getBoolean("recomment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home_recommend;
    }

    @Override
    protected void initViews() {

        adapter = new HomeAttentionAdapter(getActivity(), R.layout.item_main_room, liveList);
        // With gap handling off, items are reassigned to columns only when span assignments are
        // invalidated, which the scroll listener below does on every scroll-state change.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);

        ((DefaultItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false); // 刷新数据时不刷新动画
        rvList.getItemAnimator().setChangeDuration(0);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Load-more fires once the list scrolls within 10 items of its end, not at the last item.
        adapter.setPreLoadNumber(10);
        Resources rs = getResources();
        rvList.addItemDecoration(new SpacingItemDecoration(rs.getDimensionPixelSize(R.dimen.s5),
                rs.getDimensionPixelSize(R.dimen.s6), 0, rs.getDimensionPixelSize(R.dimen.s6)));
        adapter.setOnLoadMoreListener(this, rvList);

        // Keeps load-more off while the first page does not fill the screen, so a short list does
        // not request further pages by itself.
        adapter.disableLoadMoreIfNotFullPage();


        // Pull-to-refresh ignores the layout argument and takes the same path as the error view's
        // retry button.
        swipe.setOnRefreshListener((refreshLayout) -> refreshData(refreshLayout));

        // empty view
        emptyView = getLayoutInflater().inflate(R.layout.layout_home_empty, (ViewGroup) rvList.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.layout_home_error, (ViewGroup) rvList.getParent(), false);
        errorView.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadData();
            }
        });

        // The empty view gets mode-specific image and text; the error view is the same in both
        // modes.
        if (isRecommend) {
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.m_shouye_pic_kong));
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("主播们正在路上，请稍等...");
        } else {
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.m_shouye_guanzhu_kong));
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("你还没有关注过主播");
        }

        // Matched by the unregister in onDestroyView; the initial load uses canRefresh true, so it
        // replaces the list rather than appending.
        EventBus.getDefault().register(this);
        loadLiveList(true);
    }

    private void refreshData(RefreshLayout refreshLayout) {
        reloadData();
    }

    /**
     * Load-more is disabled first so an append cannot run while the list is reset; a successful
     * first page turns it back on, and so does the no-sid branch of resetAndLoad.
     */
    private void reloadData() {
        adapter.setEnableLoadMore(false);
        resetAndLoad();
        loadBanners();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs adapter to exist already; only recommend mode gets the header, so bannerHeader,
        // viewpager and bannerAdapter stay null in follow mode.
        if (isRecommend) adapter.addHeaderView(createBannerHeader());
        // The listener is kept in a field so onDestroyView can remove it; each time the window
        // gains focus the notification state is checked again.
        view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) checkNotificationPermission();
            }
        });
    }

    private ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Banners load once the activity exists; loadBanners itself returns at once in follow
        // mode.
        loadBanners();
    }

    /**
     * In follow mode, notice_frame is hidden when notifications are enabled and shown when they
     * are off; the button listener is set again on every focus gain.
     */
    private void checkNotificationPermission() {
        if (isRecommend) return; // 推荐页不显示
        boolean granted = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        getView().findViewById(R.id.notice_frame).setVisibility(granted ? View.GONE : View.VISIBLE);
        getView().findViewById(R.id.bn_open_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                APPUtils.launchNoticeSetting(getContext());
            }
        });
    }

    /**
     * Auto-play starts whenever the page becomes visible and stops when it is hidden; both
     * branches check viewpager because it is null before the header exists and in follow mode.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewpager != null) viewpager.startAutoPlay();
        } else {
            if (isRecommend && viewpager != null) viewpager.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        View v = getView();
        // The observer must still be alive, since removing a listener from a dead ViewTreeObserver
        // throws IllegalStateException.
        if (v != null && focusListener != null && v.getViewTreeObserver().isAlive()) {
            v.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        }
        focusListener = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void loadBanners() {
        if (!isRecommend) return;
        getApi().banner("index").enqueue(new Tcallback<BaseEntity<List<BannerBean>>>(this) {
            @Override
            public void onCallback(BaseEntity<List<BannerBean>> resp, int code) {
                handleBanners(resp, code);
            }

            public void handleBanners(BaseEntity<List<BannerBean>> resp, int code) {
                // A non-positive code counts as failure and hides the header; a positive code with
                // a null body leaves the header as it was.
                if (code <= 0) {
                    hideViews(new View[]{bannerHeader});
                    return;
                }
                if (resp == null) return;
                if (resp.data == null || resp.data.isEmpty()) {
                    hideViews(new View[]{bannerHeader});
                } else {
                    showViews(bannerHeader);
                    // At most five banners are shown: with 8 returned, subList(0, 5) keeps the
                    // first five, as a view backed by resp.data.
                    List<BannerBean> banners = resp.data.size() > 5 ? resp.data.subList(0, 5) : resp.data;
                    bannerAdapter.refreshItems(banners);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, and the offset is page * pageSize, so page 2 asks
        // for 20 items from offset 40.
        page++;
        loadLiveList(false);
    }

    /**
     * Passed to the adapter in initViews and to setNewData, so in-place changes here are what the
     * grid displays.
     */
    List<LiveListBean> liveList = new ArrayList<>();

    private int page = 0;
    private int pageSize = 20;

    private void resetAndLoad() {
        // In follow mode without a session id nothing loads: the refresh indicator stops and
        // load-more is enabled again so the disable in reloadData does not remain.
        if (!isRecommend && (App.myAccount.data == null || App.myAccount.data.sid == null)) {
            if (swipe != null) swipe.finishRefresh();
            adapter.setEnableLoadMore(true);
            return;
        }
        page = 0;
        loadLiveList(true);
    }

    /**
     * canRefresh true replaces the list with a first page; false appends the next page.
     */
    private void loadLiveList(final boolean canRefresh) {
        if (!isRecommend && (App.myAccount == null || App.myAccount.data == null || App.myAccount.data.sid == null)) {
            return;
        }
        getApi().list(isRecommend ? "recommend" : "follow", "", pageSize, page * pageSize).enqueue(new Tcallback<BaseEntity<List<LiveListBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<LiveListBean>> resp, int code) {
                handleLiveList(resp, code);
            }

            public void handleLiveList(BaseEntity<List<LiveListBean>> resp, int code) {
                // The refresh indicator stops on every outcome, success or failure.
                if (swipe != null) swipe.finishRefresh();
                if (code > 0) {
                    // Null data counts as zero items, so the empty-view and end-of-list branches
                    // run instead of dereferencing null.
                    int size = resp.data == null ? 0 : resp.data.size();
                    if (canRefresh) {
                        if (liveList == null) liveList = new ArrayList<>();
                        liveList.clear();

                        // An empty first page shows emptyView; the list is still cleared and set
                        // again so earlier items disappear.
                        if (size == 0) {
                            adapter.setEmptyView(emptyView);
                        } else {
                            liveList.addAll(resp.data);
                        }
                        adapter.setNewData(liveList);
                    } else {
                        // Appending changes the shared list, so notifyDataSetChanged is enough to
                        // redraw it.
                        if (size > 0) liveList.addAll(resp.data);
                        adapter.notifyDataSetChanged();
                    }

                    // 20 equals pageSize: a full page means more may exist, so load-more stays
                    // active. A shorter page ends it, with the end footer hidden only on page 0,
                    // e.g. 13 items on page 0 gives loadMoreEnd(true) and 13 on page 3 gives
                    // loadMoreEnd(false).
                    if (size == 20) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(page == 0);
                    }
                    // Only a fresh first page turns load-more back on, undoing the disable from
                    // reloadData.
                    if (canRefresh) adapter.setEnableLoadMore(true);
                } else {
                    // On failure the list is emptied whichever page was asked for, errorView with
                    // its retry button is shown, and load-more ends with the footer hidden.
                    liveList.clear();
                    adapter.setNewData(liveList);
                    adapter.setEmptyView(errorView);
                    adapter.loadMoreEnd(true);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * EVENT_FLUSH_LIVE_FOLLOW reloads only in follow mode; 4003 and EVENT_REFRESH_RECOMMED reload
     * in either mode. All go through resetAndLoad, so banners are not reloaded.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_FLUSH_LIVE_FOLLOW) {
            if (!isRecommend) resetAndLoad();
        } else if (event.what == 4003) {
            resetAndLoad();
        } else if (event.what == MyConstants.EVENT_REFRESH_RECOMMED) {
            resetAndLoad();
        }
    }

    /**
     * The header is inflated without a parent so the adapter can attach it, and it starts GONE
     * until handleBanners receives non-empty data; the navigator comes from bannerAdapter, which
     * gets the pager before it is set as the pager's adapter.
     */
    private View createBannerHeader() {
        bannerHeader = LayoutInflater.from(getContext()).inflate(R.layout.home_top, null, false);
        bannerHeader.setVisibility(View.GONE);
        viewpager = bannerHeader.findViewById(R.id.viewpager);
        indicator = bannerHeader.findViewById(R.id.indicator);

        bannerAdapter = new BannerAdapter(getContext(), R.layout.shop_banner);

        DotPageIndicator navigator = bannerAdapter.createNavigator();
        navigator.setDotSize(10f, 10f);
        navigator.setColors(0x43000000, 0xe0ffffff, 0);

        indicator.setNavigator(navigator);
        bannerAdapter.setViewPager(viewpager);
        viewpager.setAdapter(bannerAdapter);
        viewpager.bindIndicator(indicator);
        return bannerHeader;
    }

}
