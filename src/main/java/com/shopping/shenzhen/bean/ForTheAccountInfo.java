package com.shopping.shenzhen.bean;

/**
 * An order whose income is not yet credited (待结算).
 */
public class ForTheAccountInfo {
    public int order_id;
    public String order_sn;
    public String order_amount;
    public int status;//20：待发货 30：待收货 40：已完成
    public long pay_time;//秒

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public long getPay_time() {
        return pay_time;
    }
}
