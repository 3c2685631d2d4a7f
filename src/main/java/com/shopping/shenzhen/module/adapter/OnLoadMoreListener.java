package com.shopping.shenzhen.module.adapter;

/**
 * Asked by the load-more row of RecyclerAdapter for the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMoreRequested();
}
