/*
 * Shows one paged list of per-goods figures for a live session, with the kind of figure chosen by
 * dataType (0 amount, 1 count sold, 2 visits, matching the header text). The arguments carry
 * dataType and liveId; onViewCreated restores them, sets up the list with a header row, and
 * loadData fetches a page at the adapter's next offset. Pull-to-refresh and load-more both go
 * through loadData and differ only in the refresh flag set on the adapter beforehand. The
 * adapter's bind hooks switch visibility between the refresh container and an empty-state panel.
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
import com.shopping.shenzhen.bean.live.LiveCountDataInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.RefreshFragment2;

import java.util.List;

public class LiveCountDetailDataFragment extends RefreshFragment2 implements OnLoadMoreListener {

    private int dataType;
    private String liveId;

    private RecyclerView recyclerView;

    private ConstraintLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    private CountItemAdapter dataAdapter;

    public static LiveCountDetailDataFragment newInstance(int dataType, String liveId) {
        Bundle bundle = new Bundle();
        LiveCountDetailDataFragment fragment = new LiveCountDetailDataFragment();
        bundle.putInt("dataType", dataType);
        bundle.putString("liveId", liveId);
        // The fields are set directly so the new instance is usable at once; the same values go
        // into the arguments so a fragment recreated by the system can recover them.
        fragment.dataType = dataType;
        fragment.liveId = liveId;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // After recreation these fields hold defaults (0 and null), so they are refilled here
        // before anything below reads them.
        if (args != null) {
            dataType = args.getInt("dataType");
            liveId = args.getString("liveId");
        }
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_list);
        emptyLayout = view.findViewById(R.id.cl_empty);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_empty);
        emptyLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackground));

        dataAdapter = new CountItemAdapter(getContext(), R.layout.fr_live_count_data_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dataAdapter);
        // The header is built only after recyclerView exists because createTopView inflates it
        // with the list as parent to get its layout params.
        dataAdapter.setTopView(createTopView());
        dataAdapter.setOnLoadMoreListener(this);
    }

    private View createTopView() {
        View topView = getLayoutInflater().inflate(R.layout.fr_live_count_detail_data_item_top, recyclerView, false);
        TextView contentText = topView.findViewById(R.id.tv_content);
        // Any dataType outside 0 to 2 leaves the header text from the layout unchanged.
        if (dataType == 0) {
            contentText.setText("成交额");
        } else if (dataType == 1) {
            contentText.setText("销售数");
        } else if (dataType == 2) {
            contentText.setText("商品被访问次数");
        }
        return topView;
    }

    @Override
    protected void loadData() {
        // liveId must be a numeric string or parseInt throws; the adapter supplies both offset and
        // page size, so paging state lives there.
        getApi().getLiveCountData(Integer.parseInt(liveId), dataType, dataAdapter.getNextOffset(), dataAdapter.getPageSize()).enqueue(new Tcallback<BaseEntity<List<LiveCountDataInfo>>>() {
            @Override
            public void onCallback(BaseEntity<List<LiveCountDataInfo>> liveCountDataEntity, int errorCode) {
                // The refresh spinner is stopped on every response, whether it succeeded or not.
                finishRefresh();
                // Only a positive errorCode is handled as success; on any other code the list is
                // left as it was.
                if (errorCode > 0) {
                    dataAdapter.onLoadSuccess(liveCountDataEntity.data);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The flag must be set before loadData, because the response is handed to the same
        // adapter, which holds the paging state for the request.
        dataAdapter.setRefresh(true);
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        dataAdapter.setRefresh(false);
        loadData();
    }

    private class CountItemAdapter extends RecyclerAdapter<LiveCountDataInfo> {

        public CountItemAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindItem(AdapterViewHolder holder, LiveCountDataInfo item) {
            // Each bound item puts the list back and hides the empty panel, undoing what
            // bindStateView did after an earlier empty result.
            if (emptyLayout.isShown()) {
                hideView(emptyLayout);
            }

            if (!refreshLayout.isShown()) {
                showView(refreshLayout);
            }

            holder.setText2(R.id.tv_name, item.goods_name);
            holder.setText2(R.id.tv_content, item.num);
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            // When the adapter binds its state row, the refresh container is hidden and the full
            // empty panel shown instead; type 2 gets the no-visits text, and types 0 and 1 get the
            // no-purchases text.
            super.bindStateView(holder);
            hideView(refreshLayout);
            showView(emptyLayout);
            emptyImage.setImageResource(R.drawable.m_live_data_pic_kong);
            String text;
            if (dataType == 2) {
                text = "还没有人访问过你的商品哦！";
            } else {
                text = "还没有人购买过你的商品哦！";
            }
            emptyText.setText(text);
        }
    }

}
