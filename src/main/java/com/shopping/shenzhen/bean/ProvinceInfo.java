package com.shopping.shenzhen.bean;

/**
 * A province in the freight template's area chooser. state: 0 未选, 1 已选, 2 已在另一区域中.
 */
public class ProvinceInfo {
    private String region_id;
    private String region_name;
    private int state;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
