/*
 * One color or size option with ordering numbers, an image and an extra price; isShowAttribute
 * starts true.
 */
package com.shopping.shenzhen.bean;

public class ShopColorOrSizeInfo {
    public String name;
    public String val;
    public int prop_order;
    public int sort_order;
    public String image;
    public String add_price;
    public boolean isShowAttribute = true;
}
