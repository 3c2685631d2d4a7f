/*
 * Request body for creating or setting up a live session, marked with @RequestBean.
 */
package com.shopping.shenzhen.bean.live;

import com.shopping.shenzhen.bean.annotation.RequestBean;

@RequestBean
public class LiveInfoReq {
    public long start_time;
    public String theme;
    public int contribution;
    public String cover;
    public String admin_user;
    public String goods_id;
    public String lock_pwd;
    /**
     * Flags such as is_lock, is_appointment and is_wxgroup are ints here, while is_horizon is a
     * boolean.
     */
    public int is_lock;
    public int is_appointment;
    public String qrcode;
    public String wx_account;
    public int is_wxgroup;  // 是否打开了微信群
    public String announce;
    public boolean is_horizon;

}
