/*
 * Contribution period: id with boxed, nullable start and end times.
 */
package com.shopping.shenzhen.bean.live;

public class LiveContributionBean {

    public int id;
    public Long start_time;
    public Long end_time;
}
