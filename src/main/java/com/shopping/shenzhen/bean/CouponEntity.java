/*
 * Holds two coupon lists and a more flag. Each CouponsInfo carries coupon data plus a private
 * isSelected flag that is read and set through its accessors.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {
    public List<CouponsInfo> coupons;
    public List<CouponsInfo> couponList;
    public boolean more;

    public static class CouponsInfo implements Serializable {
        public String couponName;
        public String couponId;
        public String extra;
        public String desc;
        public float condition;
        /**
         * Times are boxed Longs, so any of them can be null when absent.
         */
        public Long startTime;
        public Long endTime;
        public Long createTime;
        public Long useTime;
        public String type;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
