/*
 * One store's group of cart lines, with store details and selection flags.
 */
package com.shopping.shenzhen.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCarEntity {

    public String store_name;
    public String store_id;
    public String store_logo;

    public boolean subSelected;
    public boolean invalidAll;

    /**
     * Gson reads and writes this private field under the JSON key selectedAll, so renaming the
     * field keeps the key unchanged.
     */
    @SerializedName("selectedAll")
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ShopCarInfo> items;
}
