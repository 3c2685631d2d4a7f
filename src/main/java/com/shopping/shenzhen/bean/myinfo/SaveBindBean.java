/*
 * Holds phone_status with phone and weixin_status with weixin_nick, as public fields.
 */
package com.shopping.shenzhen.bean.myinfo;

public class SaveBindBean {

    public int phone_status;
    public String phone;
    public int weixin_status;
    public String weixin_nick;
}
