/*
 * Shows a paged list of the users the current user has invited, loaded from the invitedList API,
 * and switches between that list and an empty-state layout. onViewCreated finds the views and
 * gives the adapter a header row and this fragment as its load-more listener. onRefresh and
 * onLoadMoreRequested each set the adapter's refresh flag and then make the same loadData call,
 * which asks for adapter.getNextPage() and passes the returned list to adapter.onLoadSuccess.
 * While rows bind, the adapter shows the list; when it binds its state view, it shows the empty
 * layout instead.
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
import com.shopping.shenzhen.bean.InvitedListBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.RefreshFragment2;

/**
 * 我已经邀请
 */
public class LiveInvitedFragment extends RefreshFragment2 implements OnLoadMoreListener {
    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;//为空时的提示语
    private ImageView emptyImage;//为空时的提示语
    private TextView emptyText;//为空时的提示语
    private InvitedAdapter adapter;

    public static LiveInvitedFragment newInstance() {
        Bundle args = new Bundle();
        LiveInvitedFragment fragment = new LiveInvitedFragment();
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

        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        // The header from createTopView is inflated against recyclerView, so recyclerView must be
        // assigned before this block runs.
        adapter = new InvitedAdapter(getContext(), R.layout.item_live_detail_invited);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setTopView(createTopView());
        adapter.setOnLoadMoreListener(this);

    }

    private View createTopView() {
        // recyclerView is passed only to supply layout params; attachToRoot is false, so the
        // adapter places the view as its top item.
        return getLayoutInflater().inflate(R.layout.fr_live_detail_data_invited_item_top, recyclerView, false);
    }

    @Override
    protected void loadData() {
       // The page number comes from the adapter, so the refresh flag set just before this call
       // picks what is requested; the reply is handled on the Tcallback.
       getApi().invitedList(1, adapter.getNextPage()).enqueue(new Tcallback() {
           @Override
           public void onCallback(Object o, int code) {
               // The callback result is untyped, so it is cast to the bean this endpoint returns.
               handleInvitedList((BaseEntity<InvitedListBean>) o, code);
           }

           public void handleInvitedList(BaseEntity<InvitedListBean> o, int code) {
               // finishRefresh runs before the code check, so the refresh indicator stops on
               // failure as well as on success.
               finishRefresh();
               // Only a positive code counts as success; otherwise o.data is never read and the
               // adapter keeps its current rows.
               if(code > 0){
                   adapter.onLoadSuccess(o.data.list);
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
     * Binds each invited user to item_live_detail_invited and, through its state view, controls
     * which of the list and the empty layout is visible.
     */
    private class InvitedAdapter extends RecyclerAdapter<InvitedListBean.InvitedBean> {

        public InvitedAdapter(Context context, int itemLayoutId) {
            super(context, itemLayoutId);
        }

        @Override
        protected void convert(com.shopping.shenzhen.module.adapter.AdapterViewHolder holder, InvitedListBean.InvitedBean invitedBean) {
            // Every bound row means there is data, so the empty layout is hidden and the refresh
            // container shown; the isShown checks skip calls when they are already in that state.
            if (emptyLayout.isShown()) {
                hideView(emptyLayout);
            }
            if (!refreshLayout.isShown()) {
                showView(refreshLayout);
            }

            holder.setImageUrl(R.id.cv_avatar, invitedBean.avatar);
            holder.setText(R.id.tv_name,invitedBean.nickname);
            holder.setText(R.id.tv_id,"ID："+ invitedBean.userid);
            holder.setText(R.id.tv_money_count,invitedBean.total_devide_amount);
            // The raw invite_total is formatted by APPUtils.getWNum before display.
            holder.setText(R.id.tv_people_count, APPUtils.getWNum(invitedBean.invite_total));
        }

        @Override
        protected void bindStateView(com.shopping.shenzhen.module.adapter.AdapterViewHolder holder) {
            super.bindStateView(holder);
            hideView(refreshLayout);
            showView(emptyLayout);
            emptyImage.setImageResource(R.drawable.m_shouye_pic_kong);
            emptyText.setText("暂时没有邀请到主播哦~！");
        }
    }

}
