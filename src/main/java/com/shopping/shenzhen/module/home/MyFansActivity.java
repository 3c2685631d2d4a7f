/*
 * Lists the user's fans page by page: RefreshActivity2 drives pull-to-refresh, the adapter's
 * load-more row drives later pages, and both run initContent after telling the adapter whether the
 * page starts a new list or extends it. The page offset and size come from the adapter, and each
 * answer goes back to it as success or error.
 */
package com.shopping.shenzhen.module.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.FansBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.RefreshActivity2;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.view.AutoToolbar;

import java.util.List;

/**
 * 我的粉丝：分页列出粉丝（头像、昵称、ID），下拉刷新、上拉加载更多。
 */
public class MyFansActivity extends RefreshActivity2 {
    private RecyclerAdapter<FansBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_fans;
    }

    @Override
    protected void initView() {
        setTitle("我的粉丝");
        AutoToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.cw_shouye_icon_fanhui);
        toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new RecyclerAdapter<FansBean>(this, R.layout.item_fans) {
            @Override
            protected void bindItem(AdapterViewHolder holder, FansBean item) {
                holder.loadImageAlt(R.id.cv_avatar, item.avatar);
                holder.setText2(R.id.tv_name, item.nick);
                holder.setText2(R.id.tv_id, "ID：" + item.user_id);
            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                holder.setImageRes(R.id.iv_empty, R.drawable.m_shouye_guanzhu_kong);
                holder.setText2(R.id.tv_empty, "还没有粉丝");
            }
        };
        adapter.setOnLoadMoreListener(this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Called last, because the refresh it starts reads adapter.
        delayAutoRefresh();
    }

    @Override
    protected void initContent() {
        getApi().reqFans(adapter.getNextOffset(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<List<FansBean>>>(this) {
            @Override
            public void onCallback(BaseEntity<List<FansBean>> entity, int code) {
                // The spinner is stopped on every answer, success or failure, load-more included.
                completeRefresh();
                // A code above zero counts as success; zero or below goes to onLoadError.
                if (code > 0) {
                    adapter.onLoadSuccess(entity.data);
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshLayout is not used, so the null that delayAutoRefresh can pass does no harm.
        adapter.setRefresh(true);
        initContent();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        initContent();
    }
}
