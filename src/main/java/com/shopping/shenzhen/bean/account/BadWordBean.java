/*
 * Response wrapper with code and msg around a sensitive-word payload, shaped like BaseEntity but
 * not generic.
 */
package com.shopping.shenzhen.bean.account;

public class BadWordBean {

    public int code;
    public String msg;
    public SensitiveWord data;
}
