/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, with movement flags that
 * allow dragging but never swiping. Each onMove step shifts the dragged element inside the given
 * list and notifies the adapter. clearView then reports the overall start and end positions to the
 * listener. The list must be the one the adapter renders, since only notifyItemMoved is sent.
 * Long-press dragging is off, so a drag starts only when the caller starts it.
 */
package com.shopping.shenzhen.module.shop;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 功能介绍 用于recycleview的item的拖动排序
 */
public class DragItemHelperCallBack<T> extends ItemTouchHelper.Callback {

    /**
     * Set on the first onMove of a drag and read in clearView to tell a real move from a pick-up
     * and release.
     */
    boolean moved;//判断是否有移动过
    RecyclerView.Adapter adapter;
    List<T> items;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //网格布局允许上下左右拖动，列表只允许上下拖动，不支持侧滑
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // The swipe flags are 0 in both cases, so onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //获取目标item原先的position
        //把我们当前拖拽的item放到目标item的位置
        if (!moved) {
            // The start position is captured once per drag, so later steps keep the original
            // position while dragToPosition follows the latest target.
            dragFromPosition = source.getAdapterPosition();
            dragToPosition = dragFromPosition;
            moved = true;
        }
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // A target of view type 1 is never moved onto. True is still returned, but the list and
        // adapter are left as they are.
        if (adapter.getItemViewType(toPos) == 1) {
            return true;
        }
        dragToPosition = toPos;
        // Adjacent swaps move the item and shift the ones in between by one. For example, [a, b,
        // c, d] dragged from 0 to 2 becomes [b, a, c, d], then [b, c, a, d].
        if (fromPos < dragToPosition) {
            for (int i = fromPos; i < dragToPosition; i++)
                Collections.swap(items, i, i + 1);
        } else {
            for (int i = fromPos; i > dragToPosition; i--)
                Collections.swap(items, i, i - 1);
        }
        adapter.notifyItemMoved(fromPos, dragToPosition);
        //返回true表示执行拖动
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 是否开启长按拖动，这里采取手动控制，false
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 被选中时候的背景色，为透明时不设置
     */
    int dragBackgroundColor = Color.TRANSPARENT;

    public DragItemHelperCallBack(RecyclerView.Adapter adapter, List<T> items) {
        super();
        this.adapter = adapter;
        this.items = items;
    }

    public DragItemHelperCallBack(RecyclerView.Adapter adapter, List<T> items, int bgColor) {
        super();
        this.adapter = adapter;
        this.items = items;
        this.dragBackgroundColor = bgColor;
    }

    /***
     * 选中时设置拖动背景色
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
        } else {
            // Transparent means no tint, so the row's own background stays while it is dragged.
            if (dragBackgroundColor != Color.TRANSPARENT) {
                viewHolder.itemView.setBackgroundColor(dragBackgroundColor);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /***
     * 恢复Item为初始状态
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The row is reset to transparent after every drag, whatever background it had before.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        // The listener gets the first start and the last target of the whole drag, not each single
        // step.
        if (dragListener != null && moved) {
            moved = false;
            dragListener.dragFinished(dragFromPosition, dragToPosition);
        }
    }

    private GestureDragListener dragListener;
    int dragFromPosition;
    int dragToPosition;

    public DragItemHelperCallBack setDragListener(GestureDragListener dragListener) {
        this.dragListener = dragListener;
        return this;
    }

    public interface GestureDragListener {
        void dragFinished(int fromPosition, int toPosition);
    }
}
