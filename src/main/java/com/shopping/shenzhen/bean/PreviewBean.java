/*
 * Plain public fields for one preview item: id, cover, nick, avatar, theme and time.
 */
package com.shopping.shenzhen.bean;

public class PreviewBean {
    public String id;
    public String cover;
    public String nick;
    public String avatar;
    public String theme;
    public String time;
}
