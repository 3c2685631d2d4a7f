package com.shopping.shenzhen.bean;

/**
 * The Alipay order string to hand to the pay SDK, with the order number it pays.
 */
public class AliPayInfo {
    private String order_no;
    private String result;

    public String getOrder_no() {
        return order_no;
    }

    public String getResult() {
        return result;
    }
}
