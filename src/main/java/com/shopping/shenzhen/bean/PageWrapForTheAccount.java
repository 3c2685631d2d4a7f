package com.shopping.shenzhen.bean;

import com.shopping.shenzhen.bean.base.PageWrap;

/**
 * A page of the orders not yet credited, with the balance and the amount waiting.
 */
public class PageWrapForTheAccount<T> extends PageWrap<T> {
    private String balance_amount;
    private String store_wait;//待入账

    public String getBalance_amount() {
        return balance_amount;
    }

    public String getStore_wait() {
        return store_wait;
    }
}
