/*
 * One cart line: goods, spec, prices as strings, quantity and stock, plus selection and validity
 * flags.
 */
package com.shopping.shenzhen.bean.shop;

public class ShopCarInfo {

    public String specification;
    public String total_price;
    public String goods_name;
    public String goods_id;
    public String goods_image;
    public String json;
    public String price;
    public int quantity;
    public String spec_id;
    public String share_user;
    public String rec_id;
    public String userid;
    public String product_id;
    public int stock;

    public boolean economical;
    /**
     * Private and reached through isSelected and setSelected; unlike the field in ShopCarEntity,
     * it carries no SerializedName, so its JSON name is the field name selected.
     */
    private boolean selected;
    public boolean subSelected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean invalid;
    public boolean closed;

    public String pos2pos;

}
