/*
 * Shows a paged list of live-stream data rows for one id and type, with a header holding a total
 * and an empty-state panel when the list has nothing to show. newInstance stores the id and type
 * both in fields and in the arguments, and onViewCreated reads them back before building the list
 * and its header. Pull-to-refresh and the adapter's load-more callback each set the adapter's
 * refresh flag and then call loadData. loadData fills the header total and hands the page to the
 * adapter. The adapter's binding hooks switch between the list and the empty panel, so what is
 * visible follows the last bind.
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

public class LiveDataFragment extends RefreshFragment2 implements OnLoadMoreListener {
    /**
     * Id sent with every page request; restored from the "id" argument in onViewCreated.
     */
    private int targetId;
    /**
     * Chooses the header labels, the empty-state art and the request type: 0 keeps the layout
     * defaults and sends 0, any other value sends 2, and 1 also switches the header to sales
     * labels.
     */
    private int liveType;

    private ConstraintLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView totalCountView;

    private LiveDataAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * id and type are set on the fields and kept in the arguments Bundle so they survive recreation.
     */
    public static LiveDataFragment newInstance(int id, int type) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        LiveDataFragment fragment = new LiveDataFragment();
        fragment.liveType = type;
        fragment.targetId = id;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The current field value is the fallback, so a missing key keeps what newInstance
            // set.
            targetId = args.getInt("id", targetId);
            liveType = args.getInt("type", liveType);
        }
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_list);
        emptyLayout = view.findViewById(R.id.cl_empty);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        adapter = new LiveDataAdapter(getContext(), R.layout.fr_live_data_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The header is built only after liveType is restored, because its labels depend on it.
        adapter.setTopView(createTopView());
        adapter.setOnLoadMoreListener(this);
    }

    private View createTopView() {
        View view = getLayoutInflater().inflate(R.layout.fr_live_data_item_top, recyclerView, false);
        totalCountView = view.findViewById(R.id.tv_count);
        TextView countTips = view.findViewById(R.id.tv_count_tips);
        TextView content1 = view.findViewById(R.id.tv_content_1);
        TextView content2 = view.findViewById(R.id.tv_content_2);

        // Only type 1 rewrites the labels (total sales, buyer, purchase amount); every other type
        // keeps the texts from the layout.
        if (liveType == 1) {
            countTips.setText("总销售金额(元)");
            content1.setText("买家");
            content2.setText("购买金额");
        }

        return view;
    }

    @Override
    protected void loadData() {
        // The type is mapped, so liveType 1 requests type 2 and only liveType 0 sends 0; the
        // paging offset and size are taken from the adapter.
        getApi().getLiveData(targetId, liveType == 0 ? 0 : 2, adapter.getNextOffset(), adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<PageWrap<LiveDataInfo>>>() {
                    @Override
                    public void onCallback(BaseEntity<PageWrap<LiveDataInfo>> t, int id) {
                        // The refresh indicator stops on every reply, failures included; only
                        // status 200 updates the total and the list.
                        finishRefresh();
                        if (id == 200) {
                            totalCountView.setText(t.data.totalCount);
                            adapter.onLoadSuccess(t.data.getList());
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh sets the flag to true and load-more sets it to false; loadData itself makes the
        // same request in both cases.
        adapter.setRefresh(true);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadData();
    }

    private class LiveDataAdapter extends RecyclerAdapter<LiveDataInfo> {
        public LiveDataAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, LiveDataInfo item) {
            // Any bound row means there is data, so the empty panel is hidden and the refreshable
            // list is shown again.
            if (emptyLayout.isShown()) LiveDataFragment.this.hideView(emptyLayout);
            if (!LiveDataFragment.this.refreshView.isShown()) LiveDataFragment.this.showView(LiveDataFragment.this.refreshView);
            // The row's layout position is shown as its ranking number.
            holder.setText2(R.id.tv_count, holder.getLayoutPosition() + "");
            holder.loadImageAlt(R.id.cv_avatar, item.portrait);
            holder.setText2(R.id.tv_name, item.nick);
            holder.setText2(R.id.tv_content, item.num);
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            // Runs for the adapter's state row: the list is hidden and the empty panel is filled
            // with the invitation text for type 0, or the purchase text for any other type.
            LiveDataFragment.this.hideView(LiveDataFragment.this.refreshView);

            LiveDataFragment.this.showView(emptyLayout);
            emptyImage.setImageResource(liveType == 0 ? R.drawable.m_live_data_pic_kong : R.drawable.m_dianpu_pic_kong);
            emptyText.setText(liveType == 0 ? "还没有人去邀请小伙伴哦！" : "还没有人购买商品，快去讲解吧！");
        }
    }
}
