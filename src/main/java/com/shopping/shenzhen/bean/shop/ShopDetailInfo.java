/*
 * Holds goods detail data: the goods itself, its store with other goods, property groups, specs
 * and two image lists. Every nested type is a non-static inner class, so each nested instance
 * references its enclosing object. Serializing a ShopDetailInfo therefore writes the whole tree,
 * and each class in it must stay Serializable or serialization fails.
 */
package com.shopping.shenzhen.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopDetailInfo implements Serializable {

    public DetailGoodsInfo goods;
    public GoodsStore store;
    /**
     * Each GoodsProp keeps its own selectPropPos, independent of selectPos below.
     */
    public List<GoodsProp> prop;
    public List<DetailImage> descImage;
    public List<DetailImage> image;
    public boolean showShareBtn;
    public List<GoodsSpecInfo> spec;
    /**
     * Starts at -1, a value no list index can take, until assigned.
     */
    public int selectPos = -1;

    public class DetailGoodsInfo implements Serializable {

        public String goods_name;
        public String description;
        public String share_income;
        public String market_price;
        public int spec_qty;
        public String type;
        public int store_cate_id;
        public String cate_name;
        public String brand;
        public int brand_id;
        public String price;
        public String cate_id;
        public int recommended;//控制推荐展示

        /**
         * store_id and goods_id are ints here but strings in GoodsStore and GoodsOther, so
         * comparing them across types needs a conversion.
         */
        public int store_id;
        public int goods_id;
        public int sales;
        public boolean showSales;
        public boolean showStock;

    }

    public class GoodsStore implements Serializable {

        public String store_name;
        public String store_logo;
        public String store_id;
        public String cate_id;
        public List<GoodsOther> other_goods;

        public class GoodsOther implements Serializable {

            public String default_image;
            public String price;
            public String goods_id;
            public String goods_name;
        }
    }

    public class GoodsSpecInfo implements Serializable {

        public String key;
        public String price;
        public String spec_image;
        public int spec_id;

        public String sku;
        public String json;
        public int stock;
        public int goods_id;
    }

    public class DetailImage implements Serializable {

        public String thumbnail;
        public String image_url;
    }
}
