package com.shopping.shenzhen.bean;

import java.io.Serializable;

/**
 * 助手账号: a user who helps me run my lives, with the remark name I gave him.
 */
public class HelpAccountItem implements Serializable {
    private String userid;
    private String nick;
    private String portrait;
    private String create_time;

    public String getUserid() {
        return userid;
    }

    public String getNick() {
        return nick;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getCreate_time() {
        return create_time;
    }
}
