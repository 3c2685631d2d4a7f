/*
 * Holds one order with buyer, seller, address, amounts and times, plus its goods list.
 * hasRefundGoods scans that list and asks each Goods through isRefund whether it is in refund.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {

    public int order_id;
    public String order_sn;
    public String buyer_id;
    public String buyer_name;
    public String seller_id;
    public String seller_name;
    public int status;//状态:0=>待付款; 1=>待发货; 2=>待收货; 3=>已完成; 4=>已取消; 5=>待平台审核; 6=> 待商家审核
    public int region_id;
    public String consignee;
    public String address;
    public String phone;
    public String express_company;
    public String invoice_no;
    public String goods_amount;
    public String adjust_amount;
    public String order_amount;
    public String memo;
    public String add_time;
    public String pay_time;
    public String finished_time;
    public String settled_desc;
    public String datetime;
    public int quantity;
    public List<Goods> goods;
    /**
     * A long, unlike the other times, which are strings.
     */
    public long cancel_time;
    public static class Goods implements Serializable {

        /**
         * specification : 白色
         * price : 5485.43
         * goods_id : 22139
         * goods_name : 外套1
         */

        public String specification;
        public String price;
        public String goods_id;
        public String goods_name;
        public String goods_image;
        public int quantity;
        public boolean show_refund;
        public int refund_status;  //0->正常   1->申请退款   2->商家驳回   3->平台介入  4-> 平台驳回  5->商家同意退款
        public String refund_desc;
        public String refund_btn;
        public String refund_url;

        /**
         * Any refund_status above 0 counts, so states 1 through 5 all return true and only 0
         * returns false.
         */
        public boolean isRefund() {
            return refund_status > 0;
        }
    }

    /**
     * Returns false when goods is null or empty, and returns true at the first refunding item. For
     * statuses [0, 2] it checks the first item, then returns true at the second.
     */
    public boolean hasRefundGoods() {
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                Goods goodsInfo = goods.get(i);
                if (goodsInfo.isRefund()) {
                    return true;
                }
            }
        }
        return false;
    }
}
