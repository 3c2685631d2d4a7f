/*
 * Shows withdrawal records of the type given in the "type" intent extra, in a vertical list with
 * pull-to-refresh and load more. Pages start at 1. Pull-to-refresh turns load more off and
 * restarts at page 1, while load more advances the page. Every response stops the refresh
 * animation. A success replaces or appends rows and follows the server's has-next flag. A failure,
 * or a success with no data, goes through onLoadFailed, which rolls back only a later page.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.WithDrawalRecordInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.CusRefreshLayout;
import com.shopping.shenzhen.view.RefreshLottieHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithDrawalRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_header)
    RefreshLottieHeader refreshHeader;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    /**
     * One-based page number, shared by refresh, load more and the response handler.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean loadEnabled = true;
    private List<WithDrawalRecordInfo> items = new ArrayList<>();
    private View emptyView;
    private WithDrawalRecordAdapter recordAdapter;
    private int withdrawType;

    /**
     * The type travels as the "type" extra, and initViews reads it with 0 as the default.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WithDrawalRecordActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_withdrawal_record;
    }

    @Override
    protected void initViews() {
        withdrawType = getIntent().getIntExtra("type", 0);
        // The list's parent supplies layout params without attaching the view. The adapter shows
        // it when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_default, (ViewGroup) recycle.getParent(), false);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.cw_zuopin_404);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        imageView.setImageDrawable(drawable);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无记录");

        recordAdapter = new WithDrawalRecordAdapter(this, R.layout.item_withdrawal_record, items);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(recordAdapter);
        recordAdapter.setPreLoadNumber(10);
        recordAdapter.setOnLoadMoreListener(this, recycle);
        // Called after the adapter and the listener are attached, so load more stays off while the
        // records do not fill the screen.
        recordAdapter.disableLoadMoreIfNotFullPage();
        swipe.setOnRefreshListener(refreshLayout -> refreshList(refreshLayout));
        loadPage();
    }

    private void refreshList(RefreshLayout refreshLayout) {
        // Load more is switched off so it cannot fire while the list restarts from page 1.
        recordAdapter.setEnableLoadMore(false);
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadPage();
    }

    /**
     * A failed page 1 leaves both page and the list as they are. A failed later page steps page
     * back so the next load more retries it.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
            recordAdapter.loadMoreFail();
        }
    }

    private void loadPage() {
        getApi()
                .requestWithDrawalList(withdrawType, page)
                .enqueue(new Tcallback() {
                    @Override
                    public void onCallback(Object object, int code) {
                        handleResponse((BaseEntity<PageWrap<WithDrawalRecordInfo>>) object, code);
                    }

                    public void handleResponse(BaseEntity<PageWrap<WithDrawalRecordInfo>> shopBaseEntity, int code) {
                        // swipe is null once the view binding has been unbound, so a late response
                        // skips finishing the refresh.
                        if (swipe != null) swipe.finishRefresh();
                        if (code > 0) {
                            // Null data skips every list update and ends the load as failed.
                            if (shopBaseEntity.data == null) {
                                onLoadFailed();
                                return;
                            }
                            List<WithDrawalRecordInfo> shopChilds = shopBaseEntity.data.getList();
                            int size = shopChilds == null ? 0 : shopChilds.size();
                            // For example, page 1 with no records shows the empty view and clears
                            // the list, while page 4 with no records leaves the existing rows
                            // alone.
                            if (size == 0) {
                                if (page == 1) {
                                    recordAdapter.setEmptyView(emptyView);
                                    recordAdapter.setNewData(shopChilds);
                                }
                            } else if (page == 1) {
                                recordAdapter.setNewData(shopChilds);
                            } else {
                                recordAdapter.addData(shopChilds);
                            }
                            // Keeps items pointing at the adapter's list after the replace or
                            // append.
                            items = recordAdapter.getData();
                            if (shopBaseEntity.data.isHasNextPage()) {
                                recordAdapter.loadMoreComplete();
                            } else {
                                // When page 1 is also the last page, the end footer is hidden; on
                                // later pages it is shown.
                                recordAdapter.loadMoreEnd(page == 1);
                            }
                        } else {
                            onLoadFailed();
                        }
                    }
                }.acceptNullData(true));
    }
}
