/*
 * Status and rmb amount, with a positive-status test.
 */
package com.shopping.shenzhen.bean.myinfo;

public class DepositBean {

    public int status;

    public float rmb;

    /**
     * status 3 gives true, while 0 and -1 give false.
     */
    public boolean isApplied() {
        return status > 0;
    }
}
