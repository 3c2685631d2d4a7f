/*
 * One content card in a user's home list, with the author and interaction counts.
 */
package com.shopping.shenzhen.bean.home;

import java.io.Serializable;

public class UserHomeListBean implements Serializable {

    public String cover;
    public String coverSize;
    public String titleId;
    public String titleHead;
    public int commentNum;
    public int favorNum;
    public int collectNum;
    public String userId;
    public String userNick;
    public String userAvatar;
    /**
     * Tells whether this item is already favored, separate from the favorNum total.
     */
    public boolean favor;
}
