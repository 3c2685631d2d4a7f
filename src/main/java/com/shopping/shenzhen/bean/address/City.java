/*
 * City level of the region tree. getRegionName returns the city name and getSubRegion returns its
 * county list, so code that works on BaseRegion can step down a level without knowing the concrete
 * type.
 */
package com.shopping.shenzhen.bean.address;

import java.util.List;

public class City extends BaseRegion {

    public City() {
    }

    /**
     * Sets the name and the inherited id. areaDtoList stays null, so getSubRegion returns null
     * until setAreaDtoList is called.
     */
    public City(String id, String regionName) {
        this.cityName = regionName;
        setId(id);
    }

    private String cityName;

    private List<County> areaDtoList;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<County> getAreaDtoList() {
        return areaDtoList;
    }

    public void setAreaDtoList(List<County> areaDtoList) {
        this.areaDtoList = areaDtoList;
    }

    @Override
    public String getRegionName() {
        return cityName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return areaDtoList;
    }

}
