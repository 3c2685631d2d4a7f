/*
 * WeChat group card data: QR code, announcement, account and visibility flag.
 */
package com.shopping.shenzhen.bean.live;

public class AddWxGroupBean {
    public String qrcode;
    public String announce;
    public String wx_account;
    public boolean is_show;
}
