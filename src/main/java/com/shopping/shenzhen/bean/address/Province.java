/*
 * One province node of the region tree, holding its name and its cities; getSubRegion hands on
 * cityDtoList, which the two-argument constructor leaves null.
 */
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

    @Override
    public String getRegionName() {
        return provinceName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return cityDtoList;
    }
}
