/*
 * Tells a GridLayoutManager how many columns each adapter position spans. Headers, the trailing
 * load-more, end-hint or footer row, and every row in any non-normal adapter state take the full
 * spanSize; ordinary items take one column.
 */
package com.shopping.shenzhen.module.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 占一列或者占满列
 */
public class AdapterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private RecyclerAdapter adapter;

    private int spanSize;

    public AdapterSpanSizeLookup(RecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {

        if (!adapter.isNormalState()) {
            return spanSize;
        }

        if (position < adapter.getTopCount()) {
            return spanSize;
        }

        // The load-more or end-hint row is always the adapter's last position. With spanSize 2 and
        // getItemCount() 11, position 10 returns 2.
        if ((adapter.hasMore() || adapter.showEndHint()) && position == adapter.getItemCount() - 1) {
            return spanSize;
        }

        if (adapter.hasFooter() && position == adapter.getItemCount() - 1) {
            return spanSize;
        }

        return 1;
    }
}
