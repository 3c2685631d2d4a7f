/*
 * Describes the confirm-order page: where the goods go, what is bought and the total, with each
 * CartsBean holding one bought line. The class and CartsBean are Serializable so the whole object
 * can travel in an Intent or Bundle. That works only if Address, GoodsSpecInfo and GoodsProp are
 * serializable too; otherwise writing it throws NotSerializableException.
 */
package com.shopping.shenzhen.bean;

import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.bean.shop.GoodsProp;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单信息: the address, the goods lines and the total. When a spec is no longer on sale (code
 * 407) only spec and prop come back, to choose again.
 */
public class CommitOrderInfo implements Serializable {
    public List<ShopDetailInfo.GoodsSpecInfo> spec;
    public List<GoodsProp> prop;
    private Address addrInfo;
    /**
     * The total is text taken from the answer; nothing here sums it from carts.
     */
    private String allAmount;
    private List<CartsBean> carts;

    public Address getAddrInfo() {
        return addrInfo;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public List<CartsBean> getCarts() {
        return carts;
    }

    public static class CartsBean implements Serializable {
        /**
         * goods_id together with spec_id picks the exact variant bought on this line.
         */
        private int goods_id;
        private int spec_id;
        private String goods_name;
        private String goods_image;
        private String json;//规格，如{"颜色":"红色"}
        private String price;
        private int quantity;
        private String goods_price;
        private String adjust_amount;//运费
        /**
         * total_price arrives ready-made, so nothing here multiplies price by quantity.
         */
        private String total_price;
        private String share_user;

        public int getGoods_id() {
            return goods_id;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getJson() {
            return json;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getAdjust_amount() {
            return adjust_amount;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getShare_user() {
            return share_user;
        }
    }
}
