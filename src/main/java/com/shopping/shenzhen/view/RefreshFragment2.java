/*
 * Base class for pull-to-refresh fragments. onViewCreated finds the refresh layout and the list in
 * the layout returned by getLayoutRes, and registers the fragment as the refresh listener.
 * onActivityCreated then calls onRefresh once to load the first page. Subclasses supply loadData
 * and onRefresh, and call finishRefresh when a load ends to stop the refresh animation.
 */
package com.shopping.shenzhen.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseFragment;

/**
 * 下拉刷新列表的 Fragment。默认布局 fr_refresh_list：刷新控件 swipe 内是列表 rv_list，旁边是空布局 cl_empty。
 * 视图建好后通过 onRefresh 加载第一页，子类在 loadData 里请求数据，结束时调用 finishRefresh。
 */
public abstract class RefreshFragment2 extends BaseFragment implements OnRefreshListener {
    protected SmartRefreshLayout refreshLayout;
    /**
     * 刷新控件本身
     */
    protected View refreshView;
    /**
     * 刷新控件里的内容（列表）
     */
    protected View contentView;

    protected abstract void loadData();

    @Override
    protected int getLayoutId() {
        // Subclasses override getLayoutRes to use their own layout. That layout still needs a view
        // with id swipe for the refresh wiring to happen.
        return getLayoutRes();
    }

    protected int getLayoutRes() {
        return R.layout.fr_refresh_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.swipe);
        refreshView = refreshLayout;
        contentView = view.findViewById(R.id.rv_list);
        // If the layout has no rv_list, the refresh layout itself serves as contentView.
        if (contentView == null) {
            contentView = refreshLayout;
        }
        // A layout without swipe leaves refreshLayout null. Listener registration is then skipped,
        // and the first onRefresh call receives null.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 子类的 onViewCreated 已执行完（列表、adapter 已就绪），加载第一页
        onRefresh(refreshLayout);
    }

    /**
     * The null check lets subclasses call this after any load, even in a layout without a refresh
     * control.
     */
    protected void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * These two methods only forward to BaseFragment's showViews and hideViews.
     */
    protected void showView(View... views) {
        showViews(views);
    }

    protected void hideView(View... views) {
        hideViews(views);
    }
}
