/*
 * Holds the same province list as RegionWrap, but at the top level with no data wrapper.
 */
package com.shopping.shenzhen.bean.address;

import java.util.List;

public class RegionWrapNet {
    public List<Province> region;
}
