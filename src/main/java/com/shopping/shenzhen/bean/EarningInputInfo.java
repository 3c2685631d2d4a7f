/*
 * A Serializable pair of an earning string and an int type.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;

public class EarningInputInfo implements Serializable {
    public String earningStrng;
    public int currentType;
}
