/*
 * One entry in a withdrawal history: when it was created, the amount as text, a numeric status
 * code and the text that describes it.
 */
package com.shopping.shenzhen.bean;

public class WithDrawalRecordInfo {

    /**
     * A long time value; this class sets no unit for it.
     */
    private long created;
    private String withdraw_rmb;
    /**
     * Kept next to status_desc, but nothing here maps one to the other, so both must be set.
     */
    private int withdraw_status;
    private String status_desc;

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getWithdraw_rmb() {
        return withdraw_rmb;
    }

    public void setWithdraw_rmb(String withdraw_rmb) {
        this.withdraw_rmb = withdraw_rmb;
    }


    public int getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(int withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }
}
