/*
 * Lists the viewers who shared one live session, each with their rank, avatar, name, ID and a
 * count of people, page by page, and shows an empty state when there are none. onViewCreated only
 * wires the list and the adapter; it sends no request itself. Refresh and load-more both set the
 * adapter's refresh flag and then call loadData. loadData reads liveId back from the arguments
 * when the field is null.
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
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.bean.live.LiveDataInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.RefreshFragment2;

/**
 * 直播详情--互动数据 --分享数
 */
public class LiveDetailDataShareFragment extends RefreshFragment2 implements OnLoadMoreListener {

    private ShareAdapter adapter;
    /**
     * Set by newInstance. After recreation it stays null until loadData reads it from the
     * arguments.
     */
    private String liveId;

    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * liveId is kept in a field and also in the arguments bundle, so it survives recreation.
     */
    public static LiveDetailDataShareFragment newInstance(String contentId) {
        Bundle args = new Bundle();
        args.putString("liveId", contentId);
        LiveDetailDataShareFragment fragment = new LiveDetailDataShareFragment();
        fragment.liveId = contentId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_list);
        emptyLayout = view.findViewById(R.id.cl_empty);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_empty);

        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        adapter = new ShareAdapter(getContext(), R.layout.item_live_detail_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // Restoring the id here, rather than in onViewCreated, covers every path that reaches
        // loadData.
        if (liveId == null && getArguments() != null) {
            liveId = getArguments().getString("liveId");
        }
        // Unlike the ranking tab, this request pages by page number through getNextPage, and the
        // list arrives wrapped in a PageWrap. Integer.parseInt throws if liveId is still null or
        // not a number.
        getApi().getLiveData(Integer.parseInt(liveId), 1, adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<PageWrap<LiveDataInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<LiveDataInfo>> result, int status) {
                // A failure only stops the spinner. On success just the list inside the page
                // wrapper reaches the adapter.
                finishRefresh();
                if (status > 0) {
                    adapter.onLoadSuccess(result.data.getList());
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.setRefresh(true);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadData();
    }

    private class ShareAdapter extends RecyclerAdapter<LiveDataInfo> {

        public ShareAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindItem(AdapterViewHolder holder, LiveDataInfo item) {
            if (emptyLayout.isShown()) {
                hideView(emptyLayout);
            }

            if (!contentView.isShown()) {
                showView(contentView);
            }

            // The rank is the row's layout position plus one, worked out at bind time, so the
            // first row reads 1.
            holder.setText2(R.id.tv_count, (CharSequence) ((holder.getLayoutPosition() + 1) + ""));
            holder.loadImageAlt(R.id.cv_avatar, item.portrait);
            holder.setText2(R.id.tv_name, (CharSequence) item.nick);
            holder.setText2(R.id.tv_id, (CharSequence) ("ID：" + item.userid));
            // num gets the 人 suffix, so a value of 3 shows as "3人".
            holder.setText2(R.id.tv_content, (CharSequence) (item.num + "人"));
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            // Hides the list content before showing the empty layout, the reverse of bindItem.
            hideView(contentView);
            showView(emptyLayout);
            emptyImage.setImageResource(R.drawable.m_live_data_pic_kong);
            emptyText.setText("还没有人去分享你的直播间哦！");
        }
    }
}
