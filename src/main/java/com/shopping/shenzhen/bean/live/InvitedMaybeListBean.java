/*
 * Entry in an invited list with avatar and open time.
 */
package com.shopping.shenzhen.bean.live;

public class InvitedMaybeListBean {
    public String avatar;
    public String Thomas;
    public String open_time;
}
