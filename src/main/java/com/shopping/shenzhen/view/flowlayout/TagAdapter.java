/*
 * Holds the tag data and the initially selected positions for a TagFlowLayout. The layout
 * registers itself as the single change listener. notifyDataChanged and setSelectedList make it
 * rebuild every tag view from getCount, getView and the checked set.
 */
package com.shopping.shenzhen.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout. The list is kept by reference: change it and call
 * notifyDataChanged.
 */
public abstract class TagAdapter<T> {
    /**
     * The list is stored by reference, and a null list counts as zero tags.
     */
    private final List<T> data;
    /**
     * Holds the initial selection only. It seeds the checked state at each rebuild and is not
     * updated by taps.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();
    private OnDataChangedListener onDataChangedListener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * 设置初始选中的位置
     */
    public void setSelectedList(int... positions) {
        // Any earlier selection is replaced. Duplicate positions collapse in the set, and
        // positions past the data are stored but never match a tag.
        checkedPositions.clear();
        for (int position : positions) {
            checkedPositions.add(position);
        }
        // Before a listener is set, nothing is redrawn; the set is applied when the adapter is
        // attached.
        notifyDataChanged();
    }

    Set<Integer> getCheckedPositions() {
        return checkedPositions;
    }
}
