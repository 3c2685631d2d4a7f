/*
 * Attaches a scroll listener that, on each scroll callback, tells a ScrollStateListener whether
 * the list is at its top or away from it.
 */
package com.shopping.shenzhen.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 监听列表是否滚动到了顶部
 */
public class RecyclerViewScrollHelper {

    public void attach(RecyclerView recyclerView, final ScrollStateListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(-1) is false when no content remains above. This runs on
                // every scroll step, so the callbacks repeat instead of signalling only changes.
                if (!rv.canScrollVertically(-1)) {
                    listener.onScrolledToTop();
                } else {
                    listener.onScrolledToUp();
                }
            }
        });
    }

    /**
     * 空实现，按需覆盖
     */
    public static class ScrollStateListener {

        /**
         * 列表已在顶部
         */
        public void onScrolledToTop() {
        }

        /**
         * 内容已向上滚离顶部
         */
        public void onScrolledToUp() {
        }
    }
}
