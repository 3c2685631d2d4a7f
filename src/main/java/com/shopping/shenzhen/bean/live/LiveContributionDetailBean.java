/*
 * Contribution ranking detail: the current user's standing, the totals and a ranked list of users.
 * All three nested classes are non-static inner classes, so each instance keeps a reference to a
 * LiveContributionDetailBean. User and ContributionList share fields, and User adds rank and
 * need_invite.
 */
package com.shopping.shenzhen.bean.live;

import java.util.List;

public class LiveContributionDetailBean {

    public User user;
    public Total total;
    public List<ContributionList> list;

    public class Total {

        public long start_time;
        public long end_time;
        public int user_count;
        public int status;
        public int total_invite;
    }

    public class User {

        public int userid;
        public String portrait;
        public String nick;
        public int invite_num;
        public int rank; //排名
        public int need_invite;
    }

    public class ContributionList {

        public int userid;
        public String portrait;
        public String nick;
        public int invite_num;
    }
}
