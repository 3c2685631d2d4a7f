/*
 * User profile data: nick, phone, portrait and banner, plus order counts by state and the supplier
 * and wxpay_status fields, all public.
 */
package com.shopping.shenzhen.bean.myinfo;

public class MyInfoBean {

    public String nick;
    public String phone;
    public int user_type;
    public boolean show_margin;
    public String banner_pic;
    public String banner_url;
    //重要显示头像
    public String portrait;

    //订单状态信息
    public int pending;
    public int accepted;
    public int shipped;
    /**
     * count is a float, unlike the int counts above it.
     */
    public float count;

    public int supplier;
    public String wxpay_status;

}
