/*
 * A named property with its option list and selected index, where both classes copy themselves
 * shallowly through Object.clone.
 */
package com.shopping.shenzhen.bean.shop;

import java.io.Serializable;
import java.util.List;

public class GoodsProp implements Serializable, Cloneable {

    public String name;
    public int selectPropPos = -1;
    public List<GoodsPropInner> list;

    @Override
    protected GoodsProp clone() throws CloneNotSupportedException {
        // The copy shares the same list object with the original, so a change to its options shows
        // in both.
        return (GoodsProp) super.clone();
    }

    /**
     * Inner class: each instance holds its enclosing GoodsProp, which is serialized along with it.
     */
    public class GoodsPropInner implements Serializable, Cloneable {

        public boolean inactive;
        public int sort_order;
        public String val;
        public String add_price;
        public String image;

        @Override
        protected GoodsPropInner clone() throws CloneNotSupportedException {
            return (GoodsPropInner) super.clone();
        }
    }

}
