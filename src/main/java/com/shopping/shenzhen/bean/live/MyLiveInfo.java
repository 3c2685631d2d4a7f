/*
 * One of the user's own live sessions: times, counts and a sales amount string.
 */
package com.shopping.shenzhen.bean.live;

public class MyLiveInfo {

    public int id;
    public int remainder;
    public int share;
    public String cover;
    /**
     * A long time field sits alongside string start and end times.
     */
    public long time;
    public String end_time;
    public String theme;
    public int sales;
    public int subscribe;
    public int watch;
    public int status;
    public String start_time;
    public String sales_money;
}
