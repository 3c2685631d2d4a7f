package com.shopping.shenzhen.bean.base;

import java.util.List;

/**
 * One page of a list answer. goods_count, selected_count and totalCount come only with the lists
 * that have them (goods of a live, live data).
 */
public class PageWrap<T> {
    private List<T> list;
    private boolean hasNextPage;
    public int goods_count;
    public int selected_count;
    public String totalCount;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
