/*
 * One row of a live list. Counts such as watch and praise are strings, while price is a float.
 */
package com.shopping.shenzhen.bean.home;

public class LiveListBean {

    public int id;
    public String userid;
    public String record_url;
    public String theme;
    public String nick;
    public String goods_name;
    public int status;
    /**
     * A long here, unlike the int times in LiveRoomInfo.
     */
    public long start_time;
    public String cover;
    public String avatar;
    public String watch;
    public String praise;
    public float price;
    public String goodsPic;
    public String good_id;
    public boolean pre_subscribe;
    public int subscribe_count;
    public int is_lock;
}
