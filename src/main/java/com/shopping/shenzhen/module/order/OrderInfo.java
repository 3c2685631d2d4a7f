/*
 * Plain serializable holder for one order, with public fields and no logic. Most amounts and times
 * are kept as strings, cancel_time is a long, and the order carries a list of nested Goods lines.
 */
package com.shopping.shenzhen.module.order;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable{
    public int status;
    public int region_id;
    public String finished_time;
    public String order_sn;
    public String pay_time;
    public String seller_name;
    public String buyer_id;
    public String goods_amount;
    public long cancel_time;
    public String order_amount;
    public int order_id;
    public List<Goods> goods;
    public String seller_id;
    public String buyer_name;
    public String phone;
    public String consignee;
    public String add_time;
    public String address;
    public int quantity;
    public String adjust_amount;
    /**
     * Goods must implement Serializable as well, because Java serialization of an OrderInfo walks
     * into the goods list and fails on any element that is not serializable.
     */
    public static class Goods implements Serializable{
        public int quantity;
        public String goods_name;
        public String price;
        public String specification;
        public String goods_image;
    }
    public String datetime;
    public String express_company;
    public String invoice_no;
}
