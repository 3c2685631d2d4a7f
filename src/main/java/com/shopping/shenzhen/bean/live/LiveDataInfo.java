/*
 * Per-user count entry with nick and portrait.
 */
package com.shopping.shenzhen.bean.live;

public class LiveDataInfo {

    public String userid;
    public String num;
    public String nick;
    public String portrait;
}
