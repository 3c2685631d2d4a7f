/*
 * Serializable holder of a payment result's price, order number and source type.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;

public class OrderPaySuccussInfo implements Serializable {
    public String price;
    public String fromType;//区分下单支付成功与订单中我的订单需要的支付成功布局
    public String orderNo;
}
