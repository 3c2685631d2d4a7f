/*
 * Connects a SmartRefreshLayout, looked up by id right after the layout is set, to this activity's
 * refresh callback, and offers a delayed first load and a call that ends the refresh animation.
 */
package com.shopping.shenzhen.module.base;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.adapter.OnLoadMoreListener;

/**
 * 下拉刷新 + 分页加载的列表页。布局里的刷新控件 id 为 swipe；
 * 子类在 initView 里搭好列表后调用 delayAutoRefresh 加载第一页，在 initContent 里请求数据。
 */
public abstract class RefreshActivity2 extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout refreshLayout;

    protected abstract void initContent();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // 在 initView 之前取得刷新控件
        refreshLayout = findViewById(R.id.swipe);
        // Layouts without the swipe view still work; refreshLayout stays null and the helpers
        // below check for it.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 界面显示后自动下拉刷新一次，由刷新回调加载数据；没有刷新头时下拉动画不会回调，直接刷新
     */
    protected void delayAutoRefresh() {
        getWindow().getDecorView().postDelayed(() -> {
            if (refreshLayout != null && refreshLayout.getRefreshHeader() != null) {
                refreshLayout.autoRefresh();
            } else {
                // The argument here may be null, so a subclass's onRefresh must not rely on it.
                onRefresh(refreshLayout);
            }
        }, 200);
    }

    /**
     * Call after every request ends, success or failure, to stop the header's spinner.
     */
    protected void completeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
}
