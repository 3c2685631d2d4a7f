package com.shopping.shenzhen.bean;

import com.shopping.shenzhen.bean.base.PageWrap;

/**
 * A page of my goods with the counts of goods on sale and sold out.
 */
public class PageWrapShopManage<T> extends PageWrap<T> {
    private int saleGoodsNum;
    private int closedGoodsNum;

    public int getSaleGoodsNum() {
        return saleGoodsNum;
    }

    public int getClosedGoodsNum() {
        return closedGoodsNum;
    }
}
