/*
 * Data for the other anchor in a co-host link, plus the shared link and mixed-stream ids.
 */
package com.shopping.shenzhen.bean.live;

import java.io.Serializable;

/**
 * Serializable, so it can be embedded in LiveRoomInfo, which is also Serializable.
 */
public class LinkAnchorInfo implements Serializable{

    public String link_id;
    public String group_im;
    public String nick; //对方昵称
    public String portrait; //对方头像
    public int other_liveid;
    public String other_stream;
    public int my_live_id;
    public String mixStream;
    public String other_userid;

}
