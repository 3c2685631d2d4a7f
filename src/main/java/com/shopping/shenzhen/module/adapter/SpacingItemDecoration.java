/*
 * Item offsets for a StaggeredGridLayoutManager grid. Full-span items get no spacing. Items in the
 * first row get topSpacing, every item gets bottomSpacing, and left and right spacing depend on
 * whether the item sits in column 0 or another column.
 */
package com.shopping.shenzhen.module.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView分割线
 * 根据下标为2的倍数，增加左右之间的间隔
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int edgeSpacing;

    private int columnSpacing;

    private int topSpacing;

    private int bottomSpacing;

    /**
     * @param edgeSpacing   左右边距
     * @param columnSpacing 列间距
     * @param topSpacing    第一排上边距
     * @param bottomSpacing 底部间距
     */
    public SpacingItemDecoration(int edgeSpacing, int columnSpacing, int topSpacing, int bottomSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.columnSpacing = columnSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The casts require a StaggeredGridLayoutManager and its LayoutParams; any other layout
        // manager fails with ClassCastException here.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // Returning leaves outRect as RecyclerView passed it in, so full-span rows such as headers
        // get no offsets.
        if (lp.isFullSpan()) {//占整列的不需要偏移
            return;
        }

        int spanIndex = lp.getSpanIndex(); // 列坐标

        int spanCount = layoutManager.getSpanCount(); // 列数

        int viewPosition = lp.getViewAdapterPosition();//当前位置

        int totalCount = layoutManager.getItemCount();//总数

        int previousPosition = viewPosition - 1;
        int lastRowStart = totalCount - spanCount;

        // An item counts as first-row only if it lies in its natural first-row slot. With
        // spanCount 2, positions 0 and 1 in spans 0 and 1 get topSpacing. If position 0 were
        // full-span and position 1 landed in span 0, 0 >= 1 fails and it gets none.
        boolean isFristRow = (viewPosition < spanCount) && spanIndex >= viewPosition;
        outRect.top = isFristRow ? topSpacing : 0;

        outRect.bottom = bottomSpacing;

        // With edgeSpacing 20 and columnSpacing 10, column 0 gets left 20 and right 5, and column
        // 1 gets left 5 and right 20. The two halves meet as a 10-pixel gap between the columns.
        if (spanIndex == 0) {//左间或者第一列
            outRect.left = edgeSpacing;
            outRect.right = columnSpacing / 2;
        } else {//右列
            outRect.left = columnSpacing / 2;
            outRect.right = edgeSpacing;
        }
    }
}
