/*
 * One balance record of an order: id, number, amount text, type code and finish time; only three
 * fields have getters, the others are read directly.
 */
package com.shopping.shenzhen.bean;

public class AccountBanlanceInfo {
    public int order_id;
    public String order_sn;
    public String order_amount;
    public int type;//1：销售收入  2：平台收取  3：推广费用
    public long finished_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public long getFinished_time() {
        return finished_time;
    }
}
