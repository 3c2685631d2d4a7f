/*
 * Holds a shipment's tracking number, courier, status, goods count and a list of track entries,
 * each exposed through a getter and setter.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class LogisticInfo {


    /**
     * invoice_no : 888888888888
     * express_company : 申通快递
     * status : 0
     * goods_count : 49.00
     */


    private String invoice_no;
    private String express_company;
    /**
     * Status and goods_count are strings even though the sample values are numeric, so compare or
     * parse them as text.
     */
    private String status;
    private String goods_count;
    private List<LogisticBean> logistics_track;

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until set.
     */
    public List<LogisticBean> getLogistics_track() {
        return logistics_track;
    }

    public void setLogistics_track(List<LogisticBean> logistics_track) {
        this.logistics_track = logistics_track;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

}
