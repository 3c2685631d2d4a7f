/*
 * Holds one delivery step as received. It has only getters, so it is read-only to the app, and
 * status is passed through as a bare int.
 */
package com.shopping.shenzhen.bean;

/**
 * One step of the delivery track.
 */
public class LogisticBean {
    private String accept_station;//物流描述
    private String accept_time;
    private int status;

    public String getAccept_station() {
        return accept_station;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public int getStatus() {
        return status;
    }
}
