package com.shopping.shenzhen.bean;

/**
 * A goods of the source market that I can add to my shop.
 */
public class MarketSourceBean {
    private String goods_id;
    private String goods_name;
    private String default_image;
    private String price;//售价
    private String income;//赚
    private int source;//1：公会供应，2：官方自营
    private int is_add;//1：已添加到店铺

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

    public String getIncome() {
        return income;
    }

    public int getSource() {
        return source;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }
}
