/*
 * The last level of the region tree: a node named by townName with no children, so getSubRegion
 * returns null and the region choice ends here.
 */
package com.shopping.shenzhen.bean.address;

import java.util.List;

/**
 * 街道/乡镇, the last level of the region tree.
 */
public class District extends BaseRegion {

    public District() {
    }

    public District(String id, String regionName) {
        this.townName = regionName;
        setId(id);
    }

    private String townName;

    @Override
    public String getRegionName() {
        return townName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return null;
    }
}
