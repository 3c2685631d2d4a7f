/*
 * Banner record with image, link and optional time window fields.
 */
package com.shopping.shenzhen.bean.home;

public class BannerBean {
    public String pic;
    public String url;
    public String desc;
    public int is_banner;
    /**
     * Boxed Longs, so either bound can be null when absent.
     */
    public Long begin_time;
    public Long end_time;

    public int is_store;
    public int is_personal;
}
