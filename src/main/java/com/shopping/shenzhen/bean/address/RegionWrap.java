/*
 * Nests the province list under data.region, one level deeper than RegionWrapNet.
 */
package com.shopping.shenzhen.bean.address;

import java.util.List;

public class RegionWrap {
    public Bean data;

    public static class Bean {
        public List<Province> region;
    }
}
