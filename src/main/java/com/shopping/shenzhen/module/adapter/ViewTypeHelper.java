/*
 * Maps adapter positions to view types for a list with an optional header row, the items and an
 * optional end row, using 0 to mark an absent header or end type. The end row appears only while
 * the list has items: with a header, three items and a non-zero endType, the total is 5, position
 * 0 is the header and position 4 the end row.
 */
package com.shopping.shenzhen.module.adapter;

import java.util.List;

/**
 * 封装
 */

public class ViewTypeHelper<T> {
    private int headerType;
    private int itemType;
    private int endType;
    private int footType;
    private List<T> items; //数据

    public ViewTypeHelper(int headerType, int itemType, int endType, int footType, List<T> items) {
        this.headerType = headerType;
        this.itemType = itemType;
        this.endType = endType;
        this.footType = footType;
        this.items = items;
    }

    public int getTotalCount() {
        return getHeaderCount() + (hasEndItem() ? 1 : 0) + items.size();
    }

    /**
     * @return 1 存在顶部 ，0没有
     */
    public int getHeaderCount() {
        return headerType == 0 ? 0 : 1;
    }

    public int indexOfItem(T item) {
        int index = items.indexOf(item);
        // A missing item gives -1; any other index is shifted past the header.
        if (index < 0) return -1;
        return getHeaderCount() + index;
    }

    public boolean hasEndItem() {
        return endType != 0 && !items.isEmpty();
    }

    public int getViewType(int position) {
        if (position == 0 && headerType != 0) {
            //顶部 和 正常item 不能有相同的type
            return headerType;
        }
        if (hasEndItem() && position == getTotalCount() - 1) {
            //尾部
            return endType;
        }
        return itemType;
    }

    public int getHeaderType() {
        return headerType;
    }

    public int getItemType() {
        return itemType;
    }

    public int getFootType() {
        return footType;
    }
}
