package com.shopping.shenzhen.bean;

/**
 * A fan of mine in the fans list.
 */
public class FansBean {
    public String avatar;
    public String nick;
    public String user_id;
}
