/*
 * Holds one freight template behind getters and setters: id, name, store id, free and paid areas,
 * pay amounts, free count and a creation value, plus an isActived flag. Being Serializable, the
 * whole object can be written with Java serialization.
 */
package com.shopping.shenzhen.bean;

import java.io.Serializable;

public class FreightTemplateInfo implements Serializable {

    /**
     * template_id : 28
     * name : 模板--10
     * store_id : 4
     * free_area : 重庆,四川
     * pay_area : 北京,天津
     * single_pay : 25
     * add_pay : 20
     * free_num : 10
     * created : 1529578699
     */

    private int template_id;
    private String name;
    private int store_id;
    /**
     * Each area is a single string; the sample shows comma-separated names, which this class does
     * not split.
     */
    private String free_area;
    private String pay_area;
    /**
     * The two pay amounts are kept as text while free_num is an int, so callers must parse these
     * before any arithmetic.
     */
    private String single_pay;
    private String add_pay;
    private int free_num;
    private long created;

    /**
     * Not one of the sample payload keys above; it starts false and changes only through
     * setActived.
     */
    private boolean isActived = false;

    public boolean isActived() {
        return isActived;
    }

    public void setActived(boolean actived) {
        isActived = actived;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getFree_area() {
        return free_area;
    }

    public void setFree_area(String free_area) {
        this.free_area = free_area;
    }

    public String getPay_area() {
        return pay_area;
    }

    public void setPay_area(String pay_area) {
        this.pay_area = pay_area;
    }

    public String getSingle_pay() {
        return single_pay;
    }

    public void setSingle_pay(String single_pay) {
        this.single_pay = single_pay;
    }

    public String getAdd_pay() {
        return add_pay;
    }

    public void setAdd_pay(String add_pay) {
        this.add_pay = add_pay;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
