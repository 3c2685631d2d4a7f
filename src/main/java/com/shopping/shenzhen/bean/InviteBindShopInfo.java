package com.shopping.shenzhen.bean;

/**
 * The shop I am bound to by an invitation, and who invited me.
 */
public class InviteBindShopInfo {
    private int status;
    private String nick;
    private String owner_name;

    public int getStatus() {
        return status;
    }

    public String getNick() {
        return nick;
    }

    public String getOwner_name() {
        return owner_name;
    }
}
