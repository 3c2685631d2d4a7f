/*
 * County level of the region tree. getRegionName returns the area name and getSubRegion returns
 * the district list, so generic BaseRegion code can walk from city to county to district.
 */
package com.shopping.shenzhen.bean.address;

import java.util.List;

public class County extends BaseRegion {

    public County() {
    }

    /**
     * Sets the name and the inherited id. townDtoList stays null, so getSubRegion returns null
     * until it is set.
     */
    public County(String id, String regionName) {
        this.areaName = regionName;
        setId(id);
    }

    private String areaName;

    private List<District> townDtoList;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setTownDtoList(List<District> townDtoList) {
        this.townDtoList = townDtoList;
    }

    public List<District> getTownDtoList() {
        return townDtoList;
    }

    @Override
    public String getRegionName() {
        return areaName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return townDtoList;
    }
}
