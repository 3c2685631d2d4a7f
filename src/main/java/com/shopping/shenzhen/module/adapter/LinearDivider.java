/*
 * Adds empty space around the items of a linear RecyclerView list by setting item offsets only;
 * nothing is drawn. The offsets of each item are worked out from its adapter position and the list
 * orientation every time RecyclerView asks for them.
 */
package com.shopping.shenzhen.module.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线 for a LinearLayoutManager list, as empty space only.
 * 沿列表方向：条目之间留 space，第一条之前和最后一条之后留 edgeSpace；另一方向两侧各留 sideSpace.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private int sideSpace;

    private int space;

    private int edgeSpace;

    public LinearDivider(int space) {
        this(0, space, 0);
    }

    public LinearDivider(int sideSpace, int space) {
        this(sideSpace, space, 0);
    }

    /**
     * @param sideSpace 两侧边距
     * @param space     条目间距
     * @param edgeSpace 首尾边距
     */
    public LinearDivider(int sideSpace, int space, int edgeSpace) {
        this.sideSpace = sideSpace;
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item that is being removed has no adapter position, so it keeps the zero offsets
        // RecyclerView passes in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 ? edgeSpace : 0;
        // Example with space 10 and edgeSpace 16 in a list of 3: item 0 gets 16 before and 10
        // after, item 1 gets 0 and 10, item 2 gets 0 and 16. A list of one item gets 16 on both
        // ends.
        int after = position == state.getItemCount() - 1 ? edgeSpace : space;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager, including one that is not a LinearLayoutManager, is treated as
        // vertical.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, sideSpace, after, sideSpace);
        } else {
            outRect.set(sideSpace, before, sideSpace, after);
        }
    }
}
