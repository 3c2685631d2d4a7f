/*
 * Top of the cart tree: totals plus per-store ShopCarEntity groups, each holding ShopCarInfo
 * lines.
 */
package com.shopping.shenzhen.bean.shop;

import java.util.List;

public class ShopCarBaseInfo {

    /**
     * amount : 0
     * kinds : 0
     */

    public String amount;
    public int kinds;

    public List<ShopCarEntity> carts;

    public boolean selectAll;
}
