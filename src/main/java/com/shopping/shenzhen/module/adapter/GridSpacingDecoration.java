/*
 * Adds spacing around the cells of a GridLayoutManager list: outer columns get edgeSpacing on
 * their outer side, inner edges get a computed share, the first row gets topSpacing on top, and
 * each row gets rowSpacing below except the last, which gets bottomSpacing. Row and column come
 * from the span lookup, which defaults to one span per item when none is given.
 */
package com.shopping.shenzhen.module.adapter;

import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;
    private int topSpacing;
    //计算出来的边距
    private int innerSpacing;
    //边距
    private int sideSpacing;
    private int rowSpacing;
    //两边Item 边距
    private int edgeSpacing;
    private int spacing;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridSpacingDecoration(int edgeSpacing, int topSpacing, int spacing, int rowSpacing, int bottomSpacing) {
        this(edgeSpacing, topSpacing, spacing, rowSpacing, bottomSpacing, null);
    }

    public GridSpacingDecoration(int edgeSpacing, int topSpacing, int spacing, int rowSpacing, int bottomSpacing, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.rowSpacing = rowSpacing;
        // Split so that neighbours' facing offsets add up to about spacing: with spacing 10 and
        // edgeSpacing 4, innerSpacing is round(16 / 3f) = 5 and sideSpacing is 10 - 5 = 5.
        this.innerSpacing = Math.round((spacing * 2 - edgeSpacing) / 3f);

        this.sideSpacing = this.spacing - innerSpacing;
        this.spanSizeLookup = spanSizeLookup;
        if (this.spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Enables the lookup's span index cache for the repeated getSpanIndex and
        // getSpanGroupIndex calls made below for every item.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        GridLayoutManager gridLayoutManager = getGridManager(parent);
        final int spanCount = gridLayoutManager.getSpanCount();
        int maxCount = spanCount;
        // A full-width item at position 0, such as a header, gets no offsets at all.
        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == maxCount) {
            return;
        }

        outRect.set(sideSpacing, 0, sideSpacing, rowSpacing);

        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);
        if (spanGroupIndex == 0) {
            outRect.top = topSpacing;
        }
        if (spanIndex == 0) {
            outRect.left = edgeSpacing;
            outRect.right = innerSpacing;
        }
        // With a single span both checks match and this later one wins, so the lone column gets
        // innerSpacing on the left and edgeSpacing on the right.
        if (spanIndex == (spanCount - 1)) {
            outRect.left = innerSpacing;
            outRect.right = edgeSpacing;
        }

        // Needs an attached adapter; the last row is found from the last position, so every item
        // in that row gets bottomSpacing instead of rowSpacing.
        int totalItemCount = parent.getAdapter().getItemCount();
        int endSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(totalItemCount - 1, spanCount);

        if (spanGroupIndex == endSpanGroupIndex) {
            outRect.bottom = bottomSpacing;
        }
    }

    private GridLayoutManager getGridManager(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("Only GridLayoutManager is supported");
        }
        return (GridLayoutManager) recyclerView.getLayoutManager();
    }
}
