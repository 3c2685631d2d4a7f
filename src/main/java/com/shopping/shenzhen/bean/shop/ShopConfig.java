/*
 * Store display settings: logo, description, name and banner, marked with the RequestBean
 * annotation.
 */
package com.shopping.shenzhen.bean.shop;

import com.shopping.shenzhen.bean.annotation.RequestBean;

@RequestBean
public class ShopConfig {

    public String store_logo;
    public String description;
    public String store_name;

    public String wap_store_banner;
}
