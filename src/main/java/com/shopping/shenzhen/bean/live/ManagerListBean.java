/*
 * Manager candidate with contact fields and an isSelect selection flag.
 */
package com.shopping.shenzhen.bean.live;

public class ManagerListBean {

    public String nick;
    public int userid;
    public String phone_mob;
    public String portrait;
    public boolean isSelect;
}
