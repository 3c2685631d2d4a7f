/*
 * Balance summary with a list of entries; each entry turns its numeric order status into display
 * data.
 */
package com.shopping.shenzhen.bean.home;

import java.util.List;

public class BalanceInfo {

    /**
     * Amounts are kept as server-formatted strings, so no arithmetic happens here.
     */
    public String amount;
    public String confirmedMoney;
    public String unconfirmedMoney;
    public List<BalanceInnerInfo> list;

    public static class BalanceInnerInfo {

        public String avatar;
        public int order_status; //如果是0 就不显示这行
        public String title;
        public String rmb_text;
        public String desc;
        public String userid;
        public int created;
        public int type;
        public int settled_time;

        /**
         * True only for positive values, so 0 and negative statuses both hide the row.
         */
        public boolean showStatus() {
            return order_status > 0;
        }

        /**
         * Maps exact codes only: 20, 30 and 40 get a label, and any other value, 0 included, falls
         * back to "--". For example, 30 returns 待收货.
         */
        public String getStatusStr() {
            if (order_status == 20) {
                return "待发货";
            }
            if (order_status == 30) {
                return "待收货";
            }
            if (order_status == 40) {
                return "已完成";
            }
            return "--";
        }
    }
}
