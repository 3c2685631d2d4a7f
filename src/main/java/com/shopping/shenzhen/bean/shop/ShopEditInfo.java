/*
 * Cart totals and a select-all flag, the same as ShopCarBaseInfo but without the carts list.
 */
package com.shopping.shenzhen.bean.shop;

/**
 * 购物车编辑模式
 *
 */
public class ShopEditInfo {

    /**
     * amount : 0
     * kinds : 0
     */

    public String amount;
    public int kinds;
    public boolean selectAll;
}
