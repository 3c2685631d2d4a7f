package com.shopping.shenzhen.bean;

/**
 * 商品标签. Default tags come from the store, the others are typed by the user.
 */
public class Tags {
    private String name;
    private boolean is_default;
    private boolean is_choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }
}
