/*
 * Plain data holder for a live notice, made only of public fields with no methods or behavior.
 */
package com.shopping.shenzhen.bean.live;

public class LiveNoticeInfo {
    public String type;
    public String nick;
    public String watch;
    public String msg;
    public int praise;
    public String title;
    public String liveId;
    public String button;
    public String userId;
    public String url;
}
