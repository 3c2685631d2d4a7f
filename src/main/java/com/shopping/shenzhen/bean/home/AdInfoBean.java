/*
 * Wraps a list of AdInfo entries and a boxed reShow value that can be null.
 */
package com.shopping.shenzhen.bean.home;

import java.util.List;

public class AdInfoBean {

    public Integer reShow;
    public List<AdInfo> list;

}
