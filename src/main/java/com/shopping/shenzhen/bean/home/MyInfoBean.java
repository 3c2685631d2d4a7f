/*
 * Profile summary with the user's counts and a nested UserInfo.
 */
package com.shopping.shenzhen.bean.home;

import java.io.Serializable;

/**
 * Counts are strings, so the server controls their format.
 */
public class MyInfoBean implements Serializable {

    public UserInfo userInfo;
    public String fansNum; //粉丝数
    public String followNum; //关注数量
    public String contentNum; //作品
    public String collectContentNum;
    public String contentFavorNum;

    public String favorContentNum;
    public int skuNum;
    public int followStatus; //关注状态

    /**
     * Also Serializable, so a MyInfoBean holding a userInfo can be serialized without error.
     */
    public static class UserInfo implements Serializable {

        public String userId;
        public String userNick;
        public String userAvatar;
        public int sex; //性别
        public String birthday;
        public String background;
        public String signature;

    }
}
