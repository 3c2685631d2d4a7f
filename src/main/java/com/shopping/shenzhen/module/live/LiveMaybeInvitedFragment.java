/*
 * Shows a paged list of users who opened the current user's shared link, loaded from the
 * potentialList API, and switches between that list and an empty-state layout. It follows the same
 * flow as the invited list: refresh and load-more set the adapter's refresh flag and then call
 * loadData, and row binding and state binding toggle which layout is visible. Unlike the invited
 * list, it has no header row, it requests by item count instead of page number, and the response
 * data is the list itself.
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
import com.shopping.shenzhen.bean.live.InvitedMaybeListBean;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.RefreshFragment2;

import java.util.List;

/**
 * 可能邀请
 */
public class LiveMaybeInvitedFragment extends RefreshFragment2 implements OnLoadMoreListener {
    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;//为空时的提示语
    private ImageView emptyImage;//为空时的提示语
    private TextView emptyText;//为空时的提示语
    private MaybeInvitedAdapter adapter;

    public static LiveMaybeInvitedFragment newInstance() {
        Bundle args = new Bundle();
        LiveMaybeInvitedFragment fragment = new LiveMaybeInvitedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        emptyLayout = (ConstraintLayout) view.findViewById(R.id.cl_empty);
        emptyImage = (ImageView) view.findViewById(R.id.iv_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);

        // The empty layout gets the app background colour, so it blends with the page when shown.
        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        adapter = new MaybeInvitedAdapter(getContext(), R.layout.item_live_detail_invited);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // No top view is set here, so the list starts directly with data rows.
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // The argument is next page times page size; for example, with next page 2 and page size
        // 10 it sends 20.
        getApi().potentialList(adapter.getNextPage() * adapter.getPageSize()).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                // The untyped result is cast to a list wrapper, because this endpoint returns the
                // list directly as data.
                handleMaybeList((BaseEntity<List<InvitedMaybeListBean>>) o, code);
            }

            public void handleMaybeList(BaseEntity<List<InvitedMaybeListBean>> o, int code) {
                // finishRefresh runs first, so the indicator stops whatever the result code is.
                finishRefresh();
                // Only a positive code counts as success; otherwise the adapter is left unchanged.
                if(code > 0){
                    adapter.onLoadSuccess(o.data);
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

    /**
     * Binds each potential invitee to the shared invited-row layout, and uses its state view to
     * show this tab's empty message.
     */
    private class MaybeInvitedAdapter extends RecyclerAdapter<InvitedMaybeListBean> {

        public MaybeInvitedAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        protected void convert(com.shopping.shenzhen.module.adapter.AdapterViewHolder holder, InvitedMaybeListBean bean) {
            // Any bound row means there is data, so the list is made visible and the empty layout
            // hidden; the isShown checks avoid repeated calls.
            if (emptyLayout.isShown()) {
                hideView(emptyLayout);
            }
            if (!refreshLayout.isShown()) {
                showView(refreshLayout);
            }

            holder.setImageUrl(R.id.cv_avatar, bean.avatar);
            // open_time is inserted into the sentence as it is, with no formatting.
            holder.setText(R.id.tv_id_maybe,"Ta曾在 "+ bean.open_time + " 打开你分享的链接");
            // The displayed name is taken from the bean's Thomas field.
            holder.setText(R.id.tv_name,bean.Thomas);
        }

        @Override
        protected void bindStateView(com.shopping.shenzhen.module.adapter.AdapterViewHolder holder) {
            super.bindStateView(holder);
            hideView(refreshLayout);
            showView(emptyLayout);
            emptyImage.setImageResource(R.drawable.m_qianzaizhubo_pic_kong);
            emptyText.setText("暂时还没有人打开你的链接哦~");
        }
    }
}
