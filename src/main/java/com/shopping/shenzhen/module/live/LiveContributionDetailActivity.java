/*
 * Shows a ranked list of who took part in one contribution, under a header that sums participants
 * and invites. initData reads contribution_id from the intent, sets up the list and performs the
 * first load. That load goes through the same onRefresh path that pull-to-refresh uses. Each load
 * requests with the adapter's page size of 50 and passes the returned rows to the adapter. The
 * header's TextView is kept in inviteView so each response can update it.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveContributionDetailBean;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.CusRefreshLayout;

public class LiveContributionDetailActivity extends BaseActivity implements
        OnRefreshListener {
    private int contributionId;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe)
    CusRefreshLayout swipe;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    private ContributionAdapter adapter;
    private TextView inviteView;

    @Override
    protected void initData() {
        // getExtras() must be non-null, so the activity has to be started with at least one extra;
        // a missing contribution_id defaults to 0.
        contributionId = getIntent().getExtras().getInt("contribution_id",0);
        setupList();
        onRefresh(swipe);
    }

    private View createTopView() {
        // Inflated against rvList without attaching, so the RecyclerView's layout params apply
        // when the adapter adds it as the top view.
        View inflate = getLayoutInflater().inflate(R.layout.item_contribution_top, rvList, false);
        inviteView = inflate.findViewById(R.id.tv_invite);
        return inflate;
    }

    private void setupList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContributionAdapter(this, R.layout.dialog_live_rank_item);
        // The page size of 50 is also the count loadContributionDetail passes as its last request
        // argument.
        adapter.setPageSize(50);
        adapter.setTopView(createTopView());
        rvList.setAdapter(adapter);
        swipe.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadContributionDetail();
    }

    private void loadContributionDetail() {
        getApi().getContributionDetailData(contributionId,0,0,adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<LiveContributionDetailBean>>() {
            @Override
            public void onCallback(BaseEntity<LiveContributionDetailBean> baseEntity, int rspCode) {
                // The refresh indicator stops on every response. The rows and header text are
                // applied only when rspCode is positive, and the header is built from
                // total.user_count and total.total_invite.
                swipe.finishRefresh();
                if(rspCode>0){
                    adapter.onLoadSuccess(baseEntity.data.list,false);
                    inviteView.setText(baseEntity.data.total.user_count+"人参与，总邀请"+baseEntity.data.total.total_invite+"人");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_contribution_detail;
    }

    private class ContributionAdapter extends RecyclerAdapter<LiveContributionDetailBean.ContributionList> {

        public ContributionAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, LiveContributionDetailBean.ContributionList item) {
            // Rows at index 0..2 (layout positions 1..3) get the three medal icons, with index 0
            // keeping the first icon. Later rows show their layout position as the rank, so the
            // row at layout position 4 shows 4.
            int position2 = holder.getLayoutPosition();
            // The first row is the header view
            int position = position2 -1;
            if (position < 3) {
                int rank = R.drawable.m_zhibo_tc_1_icon;
                holder.setVisible(R.id.iv_top, true);
                holder.setVisible(R.id.tv_my_rank, false);
                if (position == 1) {
                    rank = R.drawable.m_zhibo_tc_2_icon;
                } else if (position == 2) {
                    rank = R.drawable.m_zhibo_tc_3_icon;
                }
                holder.setImageRes(R.id.iv_top, rank);
            } else {
                holder.setVisible(R.id.iv_top, false);
                holder.setVisible(R.id.tv_my_rank, true);
                holder.setText2(R.id.tv_my_rank,position2 + "");
            }
            holder.loadImage(R.id.cv_avatar,item.portrait);
            holder.setText2(R.id.tv_name,item.nick);
            holder.setText2(R.id.tv_id,"ID："+item.userid);
            holder.setText2(R.id.tv_count, APPUtils.getWNum(item.invite_num)+"人");
        }

        @Override
        protected void bindStateView(AdapterViewHolder holder) {
            super.bindStateView(holder);
            // These run after the base binding, so this image, text size, colour and text replace
            // whatever the base sets on the empty state.
            holder.setImageRes(R.id.iv_empty,R.drawable.m_zhibo_tc_404_icon);
            holder.setTextSize2(R.id.tv_empty,(float) context.getResources().getDimensionPixelSize(R.dimen.s14));
            holder.setTextColorHex(R.id.tv_empty,"#616161");
            holder.setText2(R.id.tv_empty,"没有人参与本次助力哦");
        }
    }
}
