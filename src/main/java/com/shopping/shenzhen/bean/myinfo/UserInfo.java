/*
 * Public profile fields: avatar, nick, fan and follow counts, store and user ids, and whether
 * followed.
 */
package com.shopping.shenzhen.bean.myinfo;

public class UserInfo {

    public String avatar;
    public String nick;
    public int fans;
    public int follow;
    public int storeId;
    public int userId;
    public boolean isFollow;
}
