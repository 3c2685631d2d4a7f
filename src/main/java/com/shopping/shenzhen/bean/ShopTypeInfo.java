/*
 * Holds one category node. selected and actived are settable flags, and cate_id and cate_name can
 * also be set.
 */
package com.shopping.shenzhen.bean;

/**
 * 商品/店铺分类. child_count tells whether a next level can be chosen.
 */
public class ShopTypeInfo {
    private int cate_id;
    private String cate_name;
    private int child_count;
    private boolean selected;
    private boolean actived;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * A missing or zero child_count means a leaf: a count of 3 gives true and 0 gives false.
     */
    public boolean hasSubTypes() {
        return child_count > 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActived() {
        return actived;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }
}
