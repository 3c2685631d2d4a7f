package com.shopping.shenzhen.bean;

import java.util.List;

/**
 * A market goods I sell as agent: the goods, how many agents sell it, and my sale price per spec.
 */
public class EditAgencyInfoBean {
    private Goods goods;
    private String proxy_num;//代理人数
    private List<Specs> specs;

    public Goods getGoods() {
        return goods;
    }

    public String getProxy_num() {
        return proxy_num;
    }

    public List<Specs> getSpecs() {
        return specs;
    }

    public static class Goods {
        private String goods_name;
        private String default_image;
        private String extend_rate;//推广佣金比例，小数
        private String platform_rate;//平台抽成比例，小数
        private String can_refund_day;

        public String getGoods_name() {
            return goods_name;
        }

        public String getDefault_image() {
            return default_image;
        }

        public String getExtend_rate() {
            return extend_rate;
        }

        public String getPlatform_rate() {
            return platform_rate;
        }

        public String getCan_refund_day() {
            return can_refund_day;
        }
    }

    /**
     * sale_price is mine, between min_price and max_price; price is the supplier's price. The list
     * is sent back as it is, so spec_id tells the server which spec each sale price is for.
     */
    public static class Specs {
        private int spec_id;
        private String prop_value;
        private String price;
        private String min_price;
        private String max_price;
        private String sale_price;

        public int getSpec_id() {
            return spec_id;
        }

        public String getProp_value() {
            return prop_value;
        }

        public String getPrice() {
            return price;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }
    }
}
