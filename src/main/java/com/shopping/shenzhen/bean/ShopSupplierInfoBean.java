/*
 * Holds a supplier shop's summary figures as plain fields with getters and setters and no logic of
 * its own. Money amounts and order totals are kept as strings, so any parsing, arithmetic or
 * formatting is up to the caller. Counts of orders by state and the anchor and supplier flags are
 * numbers. Nothing is checked or defaulted, so an unset string stays null and an unset number
 * stays 0.
 */
package com.shopping.shenzhen.bean;

public class ShopSupplierInfoBean {

    /**
     * Text, not a number, like every other amount here, so the value passes through exactly as
     * received.
     */
    private String order_total;
    private String store_wait;
    private String today_wait_amount;
    private String total_store_amount;
    private String today_store_amount;
    /**
     * An int id; 0 also means it was never set, since no other default is given.
     */
    private int store_cate_id;
    private int anchor;
    /**
     * The only long field, so it can hold values past int range; this class fixes no unit for it.
     */
    private long anchor_expired;
    private int supplier;
    /**
     * Text like the other amounts; no check ties it to amount or the store totals.
     */
    private String deposit;
    private String amount;
    private String today_order;
    /**
     * These four counts are separate ints and are never summed here; if a total is needed, compare
     * with order_total, which is text.
     */
    private int finished;
    private int shipped;
    private int accepted;
    private int pending;

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getStore_wait() {
        return store_wait;
    }

    public void setStore_wait(String store_wait) {
        this.store_wait = store_wait;
    }

    public String getToday_wait_amount() {
        return today_wait_amount;
    }

    public void setToday_wait_amount(String today_wait_amount) {
        this.today_wait_amount = today_wait_amount;
    }

    public String getTotal_store_amount() {
        return total_store_amount;
    }

    public void setTotal_store_amount(String total_store_amount) {
        this.total_store_amount = total_store_amount;
    }

    public String getToday_store_amount() {
        return today_store_amount;
    }

    public void setToday_store_amount(String today_store_amount) {
        this.today_store_amount = today_store_amount;
    }

    public int getStore_cate_id() {
        return store_cate_id;
    }

    public void setStore_cate_id(int store_cate_id) {
        this.store_cate_id = store_cate_id;
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public long getAnchor_expired() {
        return anchor_expired;
    }

    public void setAnchor_expired(long anchor_expired) {
        this.anchor_expired = anchor_expired;
    }

    public int getSupplier() {
        return supplier;
    }

    public void setSupplier(int supplier) {
        this.supplier = supplier;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getToday_order() {
        return today_order;
    }

    public void setToday_order(String today_order) {
        this.today_order = today_order;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getShipped() {
        return shipped;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public int getAccepted() {
        return accepted;
    }

    public void setAccepted(int accepted) {
        this.accepted = accepted;
    }

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }
}
