/*
 * Wraps a list of OrderInfo entries for an order list.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class OrderListBean {
    public List<OrderInfo> list;
}
