/*
 * A property name with its order number, behind plain getters and setters with no checks.
 */
package com.shopping.shenzhen.bean;

public class ShopPropInfo {
    private String name;
    private int prop_order;

    public int getProp_order() {
        return prop_order;
    }

    public void setProp_order(int prop_order) {
        this.prop_order = prop_order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
