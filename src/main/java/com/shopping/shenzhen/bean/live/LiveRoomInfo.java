/*
 * Full live room state as one Serializable object. It embeds CustomMessage.GroupInnerMsg,
 * LinkAnchorInfo and two LiveGroupInfo cards, all Serializable, so the whole graph can be
 * serialized or passed as one extra. Times are ints here, unlike the long times in LiveListBean.
 * Many booleans mark permissions or display state, and link_code and video_quality are plain ints.
 */
package com.shopping.shenzhen.bean.live;

import com.shopping.shenzhen.bean.chat.CustomMessage;

import java.io.Serializable;

public class LiveRoomInfo implements Serializable{

    public int id;
    public String userid;
    public String record_url;
    public int status;
    public String theme;
    public String nick;
    public String avatar;
    public int watch;
    public int fans;
    public int praise;
    public String price;
    public String good_id;
    public String goods_name;
    public String default_image;
    public int start_time;
    public int end_time;
    public String cover;
    public String group_im; //群组
    public boolean is_forbid;
    public boolean isFollow;
    public String msg;
    public int storeId;
    public int goods_count;
    /**
     * follow is an int, separate from the isFollow boolean, and nothing here keeps the two
     * consistent.
     */
    public int follow;
    public CustomMessage.GroupInnerMsg introduceInfo;
    public int recommend;
    public boolean notice;
    public int create_time;
    public LinkAnchorInfo link;
    public boolean is_admin;
    public boolean contribution; //贡献榜
    public int link_code;
    /**
     * Each new instance starts with 2 unless the field is assigned afterwards.
     */
    public int video_quality = 2;
    public boolean follow_remind;
    public boolean is_lock;
    public String lock_pwd;
    /**
     * Both cards are LiveGroupInfo, so clone gives shallow copies of either.
     */
    public LiveGroupInfo liveNotice;
    public LiveGroupInfo liveWxgroup;
    public double extend_rate;
    public boolean isHorizon; //直播间开启横屏样式
    public boolean can_link;  // 是否可以连麦
}
