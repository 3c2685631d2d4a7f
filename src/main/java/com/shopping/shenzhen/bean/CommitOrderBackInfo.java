package com.shopping.shenzhen.bean;

import java.util.List;

/**
 * The orders made by a submit: one per store.
 */
public class CommitOrderBackInfo {
    private List<String> order_id;
    private List<String> order_sn;

    public List<String> getOrder_id() {
        return order_id;
    }

    public List<String> getOrder_sn() {
        return order_sn;
    }
}
