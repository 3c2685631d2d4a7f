package com.shopping.shenzhen.bean;

/**
 * Public int fields are read directly; any field left unset stays 0.
 */
public class typeMainBean {
    public int person;//个人购物
    public int company;//企业购物
    public int small;//小程序
    public int is_supplier;//是否是供应商

}
