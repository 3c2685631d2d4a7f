/*
 * Holds one live preview as received, and is Serializable so it can be passed between screens.
 * Only is_subscribe has a setter, so the page can flip it after a remind request without
 * reloading. isFollow is a public field that is set directly.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;

/**
 * 直播预告: a scheduled live with its anchor, and whether I follow him or asked to be reminded.
 */
public class PreviewInfo implements Serializable {
    private int id;
    private String userid;
    private String nick;
    private String avatar;
    private String theme;
    private String cover;
    /**
     * Multiply by 1000 before handing it to Date or Calendar, which count milliseconds.
     */
    private long start_time;//秒
    private int status;//1：已开播
    private int storeId;
    private String subscribeCount;
    private boolean is_subscribe;
    public boolean isFollow;

    public int getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTheme() {
        return theme;
    }

    public String getCover() {
        return cover;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSubscribeCount() {
        return subscribeCount;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }
}
