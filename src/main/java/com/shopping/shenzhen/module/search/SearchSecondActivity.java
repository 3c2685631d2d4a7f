/*
 * Shows search results for a keyword and search type passed in the starting intent, as a
 * two-column staggered grid of live-room cards. initView binds each card, wires the refresh and
 * load-more listeners, then triggers an automatic refresh. Both listeners funnel into loadList,
 * which requests a page from the API and hands the result back to the adapter. The search bar and
 * cancel button leave this screen: one reopens the search input with the current query, the other
 * returns home.
 */
package com.shopping.shenzhen.module.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.home.LiveListBean;
import com.shopping.shenzhen.click.DebounceClickListener;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.adapter.SpacingItemDecoration;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.home.HomeActivity;
import com.shopping.shenzhen.module.live.LivePreviewActivity;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import java.util.Calendar;
import java.util.List;

/**
 * 搜索二级页面
 */
public class SearchSecondActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.iv_search_tip)
    ImageView ivSearchTip;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 0 selects the "live" search and the first empty-state text; any other value sends "anchor",
     * and only 1 gets its own empty-state text.
     */
    private int searchType;
    private String keyword;
    private RecyclerAdapter<LiveListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_second;
    }

    @Override
    protected void initView() {
        //获取搜索
        keyword = getIntent().getStringExtra("data");
        searchType = getIntent().getIntExtra("type", 0);
        tvSearch.setText(keyword);
        // 直播列表数据
        adapter = new RecyclerAdapter<LiveListBean>(this, R.layout.item_main_room) {

            // A single Calendar shared by every formatTime call of this adapter, reused instead of
            // allocating one per bound card.
            private final Calendar calendar = Calendar.getInstance();

            @Override
            protected void bindItem(AdapterViewHolder holder, final LiveListBean item) {
                // A card has goods only when good_id is non-empty and not the string "0";
                // otherwise the goods frame is hidden.
                boolean hasGoods = !TextUtils.isEmpty(item.good_id) && !"0".equals(item.good_id);
                // status 5 表示预告
                boolean isPreview = item.status == 5;
                holder.setVisible(R.id.goods_frame, hasGoods);
                ImageUtil.loadImg(context, (ImageView) holder.findView(R.id.iv_pic), item.cover);
                ImageUtil.loadImg(context, (ImageView) holder.findView(R.id.civ_avart), item.avatar);
                if (TextUtils.isEmpty(item.goodsPic)) {
                    holder.setVisible(R.id.iv_avart_round, false);
                } else {
                    holder.setVisible(R.id.iv_avart_round, true);
                    ImageUtil.loadImg(context, (ImageView) holder.findView(R.id.iv_avart_round), item.goodsPic);
                }
                // start_time is multiplied by 1000 to give milliseconds for formatTime; preview
                // cards show their start time, all others show the watch count.
                holder.setText2(R.id.tv_now_count, item.status == 5 ? formatTime(item.start_time * 1000L) : item.watch + "观看");
                holder.setVisible(R.id.like_frame, !isPreview);
                holder.setVisible(R.id.tv_like_no, isPreview);
                holder.setText2(R.id.tv_like_no, item.subscribe_count + "人感兴趣");
                holder.setText2(R.id.tv_nick, item.nick);
                holder.setText2(R.id.tv_room_name, item.theme);
                holder.setText2(R.id.tv_foucs_count, item.praise);
                holder.setText2(R.id.tv_goods_name, item.goods_name);
                holder.setText2(R.id.tv_price, FormatUtils.formatWithPattern("￥0.00", item.price));
                // Icon choice: status 5 gets m_shouye_icon_yugao, any status above 1 other than 5
                // gets m_shouye_icon_huifang, and 0, 1 or negative statuses keep
                // m_shouye_icon_zhibo.
                int statusIcon = R.drawable.m_shouye_icon_zhibo;
                if (item.status == 5) {
                    statusIcon = R.drawable.m_shouye_icon_yugao;
                } else if (item.status > 1) {
                    statusIcon = R.drawable.m_shouye_icon_huifang;
                }
                holder.setImageRes(R.id.iv_status, statusIcon);
                holder.setItemClick(new DebounceClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        // Preview cards open LivePreviewActivity with this listener passed along;
                        // other cards start the live room and then call reset() on the listener.
                        if (item.status == 5) {
                            LivePreviewActivity.open(context, item.id, this);
                        } else {
                            LiveRoomActivity.start(context, item.id);
                            reset();
                        }
                    }
                });
            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                holder.setImageRes(R.id.iv_empty, R.drawable.m_sousuo_pic_kong);
                // Only types 0 and 1 set a message; for any other type the empty view keeps
                // whatever text the layout or a previous bind left.
                if (searchType == 0) {
                    holder.setText2(R.id.tv_empty, "没有找到相关的内容");
                } else if (searchType == 1) {
                    holder.setText2(R.id.tv_empty, "搜索不到对应的主播或该主播还没有开播");
                }
            }


            // Compares today's year and day-of-year with those of the given time to pick a
            // pattern: a different year gives the full date, the same year but a different day
            // drops the year, and the same day gives "今天" plus the clock time. The pattern is set
            // on FormatUtils just before formatting, so it has to be set again on each call.
            private String formatTime(long time) {
                calendar.setTimeInMillis(System.currentTimeMillis());
                int cY = calendar.get(Calendar.YEAR);
                int cDay = calendar.get(Calendar.DAY_OF_YEAR);

                calendar.setTimeInMillis(time);
                int y = calendar.get(Calendar.YEAR);
                int d = calendar.get(Calendar.DAY_OF_YEAR);

                String format;
                if (cY != y) {
                    format = "yyyy年M月d日HH:mm";
                } else {
                    format = cDay != d ? "M月d日HH:mm" : "今天HH:mm";
                }
                FormatUtils.setDatePattern(format);
                return FormatUtils.formatTimestamp(time);
            }
        };
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        final Resources res = getResources();
        rvList.addItemDecoration(new SpacingItemDecoration(res.getDimensionPixelSize(R.dimen.s5), res.getDimensionPixelSize(R.dimen.s6),
                res.getDimensionPixelSize(R.dimen.s9), res.getDimensionPixelSize(R.dimen.s6)));
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        swipe.setOnRefreshListener(this);
        // Starts the first load: the refresh layout's auto refresh calls onRefresh, which loads
        // the first page.
        swipe.autoRefresh();
    }

    @OnClick({R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Whichever button is tapped, finish() below closes this screen after the new screen is
        // started.
        switch (view.getId()) {
            case R.id.tv_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", searchType);
                bundle.putString("data", keyword);
                // Reopens the search input with the same type and keyword so the query can be
                // edited there.
                APPUtils.start(this, SearchActivity.class, bundle);
                break;
            case R.id.tv_cancel:
                HomeActivity.start(this, 0);
                break;
        }
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the coming load as a next-page load rather than a refresh before requesting.
        adapter.setRefresh(false);
        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the coming load as a refresh, so the adapter treats the result as a fresh first
        // page.
        adapter.setRefresh(true);
        loadList();
    }

    /**
     * 按关键字和类型分页加载搜索结果
     */
    private void loadList() {
        // The third argument is an item offset, not a page number: for example a next page of 2
        // with a page size of 20 sends 40.
        getApi().getSearchList(keyword, searchType == 0 ? "live" : "anchor", adapter.getNextPage() * adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<List<LiveListBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<LiveListBean>> response, int load) {
                // Every answer finishes the refresh; only load code 200 passes the data to the
                // adapter, any other marks the load failed.
                swipe.finishRefresh();
                if (load == 200) {
                    adapter.onLoadSuccess(response.data);
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }
}
