/*
 * Holds the signed-in user's fields. Its public fields are read directly, and it is Serializable
 * so it can be passed in an Intent.
 */
package com.shopping.shenzhen.bean.account;

import java.io.Serializable;

/**
 * User data of the login answer.
 */
public class Data implements Serializable {
    public String user_id;
    public String sid;//用于自动登陆
    public String nick;
    public String avatar;
    public String phone;
    public int anchor;//0:未认证
    public boolean reg;//新注册
    public boolean banAlipay;
    public boolean wxpayAlert;
    public String currentTime;

    public String getUser_id() {
        return user_id;
    }

    public String getSid() {
        return sid;
    }

    public String getNick() {
        return nick;
    }

    /**
     * The only setter, which lets code change the cached nick without a new login answer.
     */
    public void setNick(String nick) {
        this.nick = nick;
    }
}
