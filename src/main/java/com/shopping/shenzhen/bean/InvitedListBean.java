/*
 * A list of invited users, each with id, avatar, nickname, invite count, amount text and a boxed
 * creation time.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class InvitedListBean {
    public List<InvitedBean> list;

    public class InvitedBean {
        public String userid;
        public String avatar;
        public String nickname;
        public int invite_total;
        public String total_devide_amount;
        public Long create_time;
    }
}
