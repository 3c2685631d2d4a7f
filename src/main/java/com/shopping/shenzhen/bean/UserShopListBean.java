/*
 * Holds one goods of a shop's page as received. It has no setters, so it is read-only, and ids and
 * prices stay strings.
 */
package com.shopping.shenzhen.bean;

/**
 * A goods on a shop's home page.
 */
public class UserShopListBean {
    private String goods_id;
    private String goods_name;
    private String default_image;
    private String price;
    private String market_price;
    private String sales;
    /**
     * Defaults to false unless the answer carries it, since nothing here sets it.
     */
    private boolean showSales;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getDefault_image() {
        return default_image;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getSales() {
        return sales;
    }

    public boolean isShowSales() {
        return showSales;
    }
}
