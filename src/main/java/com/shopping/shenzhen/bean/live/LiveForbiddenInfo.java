/*
 * Chat member row for the mute list; is_forbid marks whether the member is already muted.
 */
package com.shopping.shenzhen.bean.live;

public class LiveForbiddenInfo {

    public String nick;
    public String userid;
    public String portrait;
    public boolean is_forbid; //是否已被禁言
    public int role;
}
