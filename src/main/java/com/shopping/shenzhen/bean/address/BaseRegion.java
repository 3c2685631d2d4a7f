package com.shopping.shenzhen.bean.address;

import java.util.List;

/**
 * One level of the region tree: province, city, county or district.
 */
public abstract class BaseRegion {

    private String id;

    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract String getRegionName();

    /**
     * The next level down, or null at the last level.
     */
    public abstract List<? extends BaseRegion> getSubRegion();
}
