/*
 * Holds one goods of my shop as the server returns it for editing, with its category path, props,
 * spec rows and tags. The top-level fields only have getters, while Spec rows have setters, so the
 * spec table is the part that gets changed in place. Prices, rates, stock and refund days are
 * strings and must be parsed before any arithmetic.
 */
package com.shopping.shenzhen.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A goods of my shop as the edit page loads it.
 */
public class AddShopDetailInfo {
    private String goods_name;
    private int cate_id;
    private String cate_name;
    private List<ShopTypeInfo> cate_list;//分类路径，从一级分类开始
    private String market_price;
    private String extend_rate;//推广佣金比例，小数
    private String can_refund_day;
    private int delivery_template_id;
    private int can_sell;//1：投放到货源市场
    private int guild_can_sell;//1：可投放到货源市场
    private String image;//主图，多张以逗号分隔
    private String descImage;//详情图，多张以逗号分隔
    /**
     * Prop extends ShopPropInfo and adds nothing, so all of its fields come from that class.
     */
    private List<Prop> prop;
    private List<Spec> spec;
    private List<Tags> tags;

    public String getGoods_name() {
        return goods_name;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public List<ShopTypeInfo> getCate_list() {
        return cate_list;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getExtend_rate() {
        return extend_rate;
    }

    public String getCan_refund_day() {
        return can_refund_day;
    }

    public int getDelivery_template_id() {
        return delivery_template_id;
    }

    public int getCan_sell() {
        return can_sell;
    }

    public int getGuild_can_sell() {
        return guild_can_sell;
    }

    public String getImage() {
        return image;
    }

    public String getDescImage() {
        return descImage;
    }

    public List<Prop> getProp() {
        return prop;
    }

    public List<Spec> getSpec() {
        return spec;
    }

    public List<Tags> getTags() {
        return tags;
    }

    /**
     * 规格名，如颜色、尺寸
     */
    public static class Prop extends ShopPropInfo {
    }

    /**
     * One row of the spec table. prop_value holds the values of the two props in prop order.
     */
    public static class Spec {
        private String spec_image;
        /**
         * The row price and its bounds are kept as received text, so an empty or null value must
         * be handled before parsing.
         */
        private String price;
        private String min_price;
        private String max_price;
        private String stock;
        private int sort_order;
        /**
         * Starts as a resizable list holding two empty strings, so a new row already has one slot
         * per prop and set(0, …) or set(1, …) works without add. getProp_value returns this same
         * list, so changes made through it edit the row directly.
         */
        private List<String> prop_value = new ArrayList<>(Arrays.asList("", ""));

        public String getSpec_image() {
            return spec_image;
        }

        public void setSpec_image(String spec_image) {
            this.spec_image = spec_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public List<String> getProp_value() {
            return prop_value;
        }
    }
}
