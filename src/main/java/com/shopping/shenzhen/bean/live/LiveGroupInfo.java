/*
 * Card settings for a live notice or WeChat group, including position, text, styling and state. It
 * is used for both liveNotice and liveWxgroup in LiveRoomInfo. clone uses Object.clone, which
 * makes a shallow copy: scalar fields are copied, but the txt array and all strings stay shared.
 * Changing an element of txt on a copy therefore also changes it on the original.
 */
package com.shopping.shenzhen.bean.live;

import java.io.Serializable;

public class LiveGroupInfo implements Serializable,Cloneable {

    public String msg;
    public String wx_account;
    /**
     * Position values are doubles; is_auto comments on whether the card position may change.
     */
    public double left_position;
    public boolean is_auto;//是否可以更改卡片位置
    public String qrcode;
    public double top_position;
    public String title;
    public String url;
    @Deprecated
    public String color;
    public String announce;
    public boolean is_show;
    public String liveId;
    public int style;
    public String[] txt;
    public String userId;
    public String portrait;
    public String nick;
    public boolean status;
    public String button; //小卡片的按钮文本
    public int fans;
    public String watch;
    public int praise;
    public boolean forbid;
    public String calloff_userid;
    public int other_liveid;
    public String mixStream;
    public String other_userid;
    /**
     * textColor and colors are separate fields, and color is deprecated.
     */
    public String textColor;
    public String colors; //文本字体颜色

    public String type;
    public boolean isEdit; //是否点击编辑

    /**
     * The covariant return type spares callers a cast; since the class implements Cloneable,
     * Object.clone does not throw here.
     */
    @Override
    public LiveGroupInfo clone() throws CloneNotSupportedException {
        return (LiveGroupInfo) super.clone();
    }

}
