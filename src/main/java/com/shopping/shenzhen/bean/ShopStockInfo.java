/*
 * Lists goods lacking stock, each with id, picture, name, count and price as text, plus a fee and
 * an order number.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class ShopStockInfo {
    public List<ShopGoodsInfo> unStockGoods;
    public String serverFee;
    public String orderNo;
    public static class ShopGoodsInfo {
        public String goodsId;
        public String pic;
        public String name;
        public String num;
        public String price;
    }
}
