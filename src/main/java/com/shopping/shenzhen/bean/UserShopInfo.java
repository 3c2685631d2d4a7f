package com.shopping.shenzhen.bean;

/**
 * A shop's home page: name, logo, cover and description.
 */
public class UserShopInfo {
    private String store_name;
    private String store_logo;
    private String wap_store_banner;//店铺封面
    private String description;
    public int extend_rate;//分佣比例(%)

    public String getStore_name() {
        return store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getWap_store_banner() {
        return wap_store_banner;
    }

    public String getDescription() {
        return description;
    }
}
