package com.shopping.shenzhen.bean;

import com.shopping.shenzhen.bean.base.PageWrap;

/**
 * A page of the account balance records with the money totals.
 */
public class PageWrapAccountBanlance<T> extends PageWrap<T> {
    private String store;//店铺余额
    private String check_rmb;//审核中
    private String withdrawed_rmb;//已提现

    public String getStore() {
        return store;
    }

    public String getCheck_rmb() {
        return check_rmb;
    }

    public String getWithdrawed_rmb() {
        return withdrawed_rmb;
    }
}
