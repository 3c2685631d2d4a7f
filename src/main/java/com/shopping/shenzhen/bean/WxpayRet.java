/*
 * Holds the prepay answer whose fields are copied into a WeChat pay request.
 */
package com.shopping.shenzhen.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay order: the fields of the SDK's PayReq, and the order numbers it pays.
 */
public class WxpayRet {
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageX and the annotation maps the JSON
     * key "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String order_no;
    private String order_num;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_num() {
        return order_num;
    }
}
