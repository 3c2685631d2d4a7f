/*
 * Load-more footer for the adapter library's LoadMoreView, using the load_more layout with a
 * caller-chosen end view id. Each convert call binds the footer and attaches a click handler on
 * the end view that forwards taps to the optional ClickListener.
 */
package com.shopping.shenzhen.view;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.shopping.shenzhen.R;

/**
 * 自定义加载更多视图，允许将加载完成视图设置可点击事件。
 */
public class CustomLoadMoreView extends LoadMoreView {
    public static final int GASHAPONRECORD = 1;
    private int loadEndViewId;

    public CustomLoadMoreView(int loadEndViewId) {
        this.loadEndViewId = loadEndViewId;
    }

    public CustomLoadMoreView(int loadEndViewId, ClickListener listener) {
        this.loadEndViewId = loadEndViewId;
        this.clickListener = listener;
    }

    private ClickListener clickListener;

    @Override
    protected int getLoadEndViewId() {
        // The id must exist in the load_more layout, because the base class shows and hides the
        // end view by this id.
        return loadEndViewId;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // The handler is attached again on every convert; with a null clickListener, taps on the
        // end view do nothing.
        holder.setOnClickListener(getLoadEndViewId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    clickListener.onClickEnd(v);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.bn_load;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.tv_prompt;
    }

    public interface ClickListener {
        void onClickEnd(View view);
    }
}
