/*
 * Holds a shop's and user's status flags, invite code, counters and earnings behind getters and
 * setters. Counters are ints while money figures are strings, and is_wxpay is the only public
 * field, read without an accessor. Implementing Serializable lets the whole object be written with
 * Java serialization.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {

    /**
     * anchor : 1
     * supplier : 0
     * store_name : 店铺名称
     * store_logo : /201805/rNGG576902826613764096.jpg
     * invite_code : 201805
     * invite_anchor : 202506
     * lives : 10
     * friends : 50
     * agent_invite : 20
     * devide_amount : 20000
     * balance_amount : 4900.00
     * invite_anchor_total : 300000
     * total_amount : 50000
     * today_balance_amount : 1900.00
     * invite_anchor_today : 1000
     * today_amount : 1500
     * store_amount : 4000.10
     * store_wait : 12.34
     * order_total : 11
     * total_store_amount : 4900.00
     * today_wait_amount : 34.00
     * today_order : 0
     * today_store_amount : 111
     */

    private int store_id;//商家的ID
    /**
     * When the input omits it, the Java default 0 leaves it in the not-applied state listed beside
     * it.
     */
    private int store_apply;// 0:未申请 1：审核中 2：审核通过 3：审核失败
    private int anchor;//0:未认证
    /**
     * Kept as a long next to anchor; nothing here reads or compares it.
     */
    private long anchor_expired;
    private int supplier;
    private String store_name;//店铺名称
    /**
     * A path string; the sample shows a relative path, which this class does not resolve to a full
     * address.
     */
    private String store_logo;//店铺图标
    /**
     * Text even though the sample value is numeric, so leading zeros are kept.
     */
    private String invite_code;//邀请码
    /**
     * These counters are ints, so values past Integer.MAX_VALUE cannot be held.
     */
    private int invite_anchor;//累积邀请主播
    private int lives;//累计开播直播间数
    private int friends;//累积贡献好友数
    private int agent_invite;//累积邀请代理数
    /**
     * Money figures are kept as text, such as 4900.00 in the sample, so their decimals stay as
     * sent; parse them before adding or comparing.
     */
    private String devide_amount; //累积为所有下级分销商带来收益
    private String balance_amount;//可提现金额
    private String invite_anchor_total;//累积为所有下级主播带来收益
    private String total_amount; //累积为自己带来收益
    private String total_store_amount;
    private int order_total;
    /**
     * Public with no getter or setter, so callers read and write it directly.
     */
    public int is_wxpay;
    private String invite_anchor_today;//今日为所有下级主播带来收益
    private String today_amount; //今日为自己带来收益
    /**
     * Held as text like the other amounts; nothing here relates it to balance_amount.
     */
    private String store_amount;//待提现
    private String store_wait;//待解锁
    /**
     * The today figures sit beside the running totals and are stored the same way, as text.
     */
    private String today_balance_amount;
    private String today_wait_amount;
    private String today_store_amount;
    /**
     * Kept as an int, like order_total.
     */
    private int today_order;
    /**
     * A boolean, so its getter uses the is prefix; it is false when not set.
     */
    private boolean identity_status;//是否实名制


    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        // The setters store values without any checks, so negative or out-of-range codes are kept
        // as given.
        this.store_id = store_id;
    }

    public int getStore_apply() {
        return store_apply;
    }

    public void setStore_apply(int store_apply) {
        // Nothing here limits this to the four listed states.
        this.store_apply = store_apply;
    }

    public int getAnchor() {
        // Returns the raw int code; 0 is the unverified state noted on the field.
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

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getInvite_anchor() {
        return invite_anchor;
    }

    public void setInvite_anchor(int invite_anchor) {
        this.invite_anchor = invite_anchor;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getAgent_invite() {
        return agent_invite;
    }

    public void setAgent_invite(int agent_invite) {
        this.agent_invite = agent_invite;
    }

    public String getDevide_amount() {
        return devide_amount;
    }

    public void setDevide_amount(String devide_amount) {
        this.devide_amount = devide_amount;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        // Accepts any string, including one that is not a number; readers must handle that.
        this.balance_amount = balance_amount;
    }

    public String getInvite_anchor_total() {
        return invite_anchor_total;
    }

    public void setInvite_anchor_total(String invite_anchor_total) {
        this.invite_anchor_total = invite_anchor_total;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getToday_balance_amount() {
        return today_balance_amount;
    }

    public void setToday_balance_amount(String today_balance_amount) {
        this.today_balance_amount = today_balance_amount;
    }

    public String getInvite_anchor_today() {
        return invite_anchor_today;
    }

    public void setInvite_anchor_today(String invite_anchor_today) {
        this.invite_anchor_today = invite_anchor_today;
    }

    public String getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(String today_amount) {
        this.today_amount = today_amount;
    }

    public String getStore_amount() {
        // Returns the text as stored, or null when the payload had no value.
        return store_amount;
    }

    public void setStore_amount(String store_amount) {
        this.store_amount = store_amount;
    }

    public String getStore_wait() {
        return store_wait;
    }

    public void setStore_wait(String store_wait) {
        this.store_wait = store_wait;
    }

    public int getOrder_total() {
        // An int count, unlike the text amounts around it.
        return order_total;
    }

    public void setOrder_total(int order_total) {
        this.order_total = order_total;
    }

    public String getTotal_store_amount() {
        return total_store_amount;
    }

    public void setTotal_store_amount(String total_store_amount) {
        this.total_store_amount = total_store_amount;
    }

    public String getToday_wait_amount() {
        return today_wait_amount;
    }

    public void setToday_wait_amount(String today_wait_amount) {
        this.today_wait_amount = today_wait_amount;
    }

    public int getToday_order() {
        return today_order;
    }

    public void setToday_order(int today_order) {
        this.today_order = today_order;
    }

    public String getToday_store_amount() {
        return today_store_amount;
    }

    public void setToday_store_amount(String today_store_amount) {
        this.today_store_amount = today_store_amount;
    }

    public boolean isIdentity_status() {
        // Returns false until set, since false is the boolean default.
        return identity_status;
    }

    public void setIdentity_status(boolean identity_status) {
        this.identity_status = identity_status;
    }
}
