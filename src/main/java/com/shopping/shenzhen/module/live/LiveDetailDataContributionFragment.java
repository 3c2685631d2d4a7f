/*
 * Lists the contribution ranking rounds of one live session, page by page, and shows an empty
 * state when there are none. onViewCreated sets up the list and the adapter and requests the first
 * page. Pull to refresh and the adapter's load-more callback both go through loadData, and each
 * sets the adapter's refresh flag first. Each row shows the round's time span, and tapping a row
 * opens LiveContributionDetailActivity for that round.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveContributionBean;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.TransitionTime;
import com.shopping.shenzhen.view.RefreshFragment2;

import java.util.List;

/**
 * 直播详情--互动数据 --助力榜单
 */
public class LiveDetailDataContributionFragment extends RefreshFragment2 implements OnLoadMoreListener {

    private ContributionAdapter adapter;
    /**
     * Kept as a string and parsed with Integer.parseInt on every request, so it must hold a
     * decimal integer or the request throws.
     */
    private String liveId;

    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * liveId is kept in a field and also in the arguments bundle, so it survives recreation.
     */
    public static LiveDetailDataContributionFragment newInstance(String contentId) {
        Bundle args = new Bundle();
        args.putString("liveId", contentId);
        LiveDetailDataContributionFragment fragment = new LiveDetailDataContributionFragment();
        fragment.liveId = contentId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value from the arguments replaces the field set in newInstance. That field is empty
        // after the system recreates the fragment.
        if (getArguments() != null) {
            liveId = getArguments().getString("liveId");
        }
        recyclerView = view.findViewById(R.id.rv_list);
        emptyLayout = view.findViewById(R.id.cl_empty);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_empty);

        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        adapter = new ContributionAdapter(getContext(), R.layout.item_live_detail_assistance);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The fragment itself answers the adapter's load-more requests.
        adapter.setOnLoadMoreListener(this);
        // Loads the first page as soon as the views exist: a refresh from offset 0, like the one
        // RefreshFragment2 starts next, so whichever answer comes last shows the same first page.
        adapter.setRefresh(true);
        loadData();
    }

    @Override
    protected void loadData() {
        // Paging here is by offset: the adapter supplies the next offset and the page size. For
        // this reason every caller sets the adapter's refresh flag before calling loadData.
        getApi().getContributionData(Integer.parseInt(liveId), adapter.getNextOffset(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<List<LiveContributionBean>>>() {
            @Override
            public void onCallback(BaseEntity<List<LiveContributionBean>> result, int status) {
                // The refresh spinner stops on every answer, failures included. Only status > 0
                // passes the data to the adapter, so a failed request leaves the list as it was.
                finishRefresh();
                if (status > 0) {
                    adapter.onLoadSuccess(result.data);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.setRefresh(true);
        loadData();
    }


    private class ContributionAdapter extends RecyclerAdapter<LiveContributionBean> {

        public ContributionAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindItem(AdapterViewHolder holder, final LiveContributionBean item) {
            // A bound row means data exists, so the empty layout is hidden and contentView shown.
            if (emptyLayout.isShown()) {
                hideView(emptyLayout);
            }

            if (!contentView.isShown()) {
                showView(contentView);
            }
            // start_time and end_time are multiplied by 1000 before the millisecond formatter; for
            // example, 60 becomes 60000 ms.
            holder.setText2(R.id.tv_time, (CharSequence) (TransitionTime.formartMillSecondTime(item.start_time * 1000) + "-" + TransitionTime.formartMillSecondTime(item.end_time * 1000)));
            holder.setItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the round's id, under "contribution_id".
                    bundle.putInt("contribution_id", item.id);
                    APPUtils.start(context, LiveContributionDetailActivity.class, bundle);
                }
            });
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            showView(emptyLayout);
            emptyImage.setImageResource(R.drawable.m_shouye_guanzhu_kong);
            emptyText.setText("本场没有发起过贡献榜助力");
        }
    }
}
