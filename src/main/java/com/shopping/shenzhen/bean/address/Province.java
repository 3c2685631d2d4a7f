package com.shopping.shenzhen.bean.address;

import java.util.List;

public class Province extends BaseRegion {

    public Province() {
    }

    public Province(String id, String regionName) {
        this.provinceName = regionName;
        setId(id);
    }

    private String provinceName;

    private List<City> cityDtoList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<City> getCityDtoList() {
        return cityDtoList;
    }

    public void setCityDtoList(List<City> cityDtoList) {
        this.cityDtoList = cityDtoList;
    }

    @Override
    public String getRegionName() {
        return provinceName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return cityDtoList;
    }
}
