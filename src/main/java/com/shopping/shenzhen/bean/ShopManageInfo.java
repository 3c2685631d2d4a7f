/*
 * Holds one goods row of my shop, carrying both server data and list state such as selection and
 * batch mode. Rows sort by their live-room position through compareTo, and setSort_order lets the
 * page renumber them after a move.
 */
package com.shopping.shenzhen.bean;

/**
 * A goods of my shop, as goods management and the goods list of a live show it.
 */
public class ShopManageInfo implements Comparable<ShopManageInfo> {
    private int goods_id;
    private String goods_name;
    private String default_image;
    private String price;
    /**
     * The only public field here, and it has no getter.
     */
    public String market_price;
    private String income;//赚
    private String sales;
    private String total_stock;
    private String tags;//多个以逗号分隔
    private int source_store;//1：官方自营 2：公会供应 3：自己的商品
    private int sort_order;//直播间商品序号，从1开始
    private boolean is_introduce;//讲解中
    private boolean selected;
    /**
     * showStock has no setter, so it keeps what the answer carried, or false if it is absent.
     */
    private boolean showStock;
    private boolean batchManage;//批量管理中

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getDefault_image() {
        return default_image;
    }

    public String getPrice() {
        return price;
    }

    public String getIncome() {
        return income;
    }

    public String getSales() {
        return sales;
    }

    public String getTotal_stock() {
        return total_stock;
    }

    public String getTags() {
        return tags;
    }

    public int getSource_store() {
        return source_store;
    }

    public int getSort_order() {
        return sort_order;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public boolean isIs_introduce() {
        return is_introduce;
    }

    public void setIs_introduce(boolean is_introduce) {
        this.is_introduce = is_introduce;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowStock() {
        return showStock;
    }

    public boolean isBatchManage() {
        return batchManage;
    }

    public void setBatchManage(boolean batchManage) {
        this.batchManage = batchManage;
    }

    /**
     * By sort_order, as the goods stand in the list.
     */
    @Override
    public int compareTo(ShopManageInfo o) {
        // Integer.compare avoids the overflow a plain subtraction could hit; sorting rows numbered
        // 3, 1, 2 gives 1, 2, 3. Rows with the same position compare as equal even when they are
        // different goods, so this order is not consistent with equals.
        return Integer.compare(sort_order, o.sort_order);
    }
}
