/*
 * Describes one shop's checkout group: its goods, id, name, icon, postage and merged price, with
 * each goods item carrying its own labels.
 */
package com.shopping.shenzhen.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarketGoodsCheckInfo implements Serializable {
    public List<MarketGoodsInfo> goods;
    public String sellId;//         当前店铺ID
    public String sellName;
    public String postage;
    public String price;//      合并后的商品总价
    public String sellIcon;//   当前店铺头像

    /**
     * The nested classes are Serializable too, because serializing the outer object also writes
     * these list elements.
     */
    public static class MarketGoodsInfo implements Serializable {
        public String productId;//商品id
        public String skuId;//商品skuid
        public String name;//商品的名字
        public String pic;//对应商品的skuId的第一张图片
        public String skuAttr;//对应商品的skuId的颜色、尺寸
        public String price;//商品的单价
        /**
         * Boxed Integer, so it is null when the value is missing.
         */
        public Integer num;//商品的数量
        public String sku;// 所有属性集合
        public String postage;
        public List<MarketSign> goodsLabels;
    }

    public static class MarketSign implements Serializable {
        public String color;
        /**
         * Gson reads this from the JSON key label.
         */
        @SerializedName("label")
        public String name;
    }
}
