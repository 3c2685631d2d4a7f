/*
 * Serializable holder for a payment's order numbers, its signature and an int source type, with no
 * logic.
 */
package com.shopping.shenzhen.bean.account;

import java.io.Serializable;

public class PayEntity implements Serializable {
    public String orderNo;
    public String orderNum;
    public String sign;
    public int fromType;
}
