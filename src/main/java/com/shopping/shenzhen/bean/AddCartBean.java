/*
 * Carries a list of cart entries, each with a cart id, a SKU id and two counts.
 */
package com.shopping.shenzhen.bean;

import java.util.List;

public class AddCartBean {
    public List<AddCartItem> cartAddMos;
    public static class AddCartItem{
        public String cartId;
        public long skuId;
        public int num;
        public int cartNum;
    }
}
