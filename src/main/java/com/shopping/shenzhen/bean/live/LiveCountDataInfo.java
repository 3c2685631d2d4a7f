/*
 * Count entry tied to one goods item by id and name.
 */
package com.shopping.shenzhen.bean.live;

public class LiveCountDataInfo {

    public String num;
    public String goods_id;
    public String goods_name;
}
