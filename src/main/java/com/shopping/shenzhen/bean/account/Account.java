package com.shopping.shenzhen.bean.account;

/**
 * The signed-in account (App.myAccount): the login answer with its user data. It is cached as
 * fastjson text under "save_my_account_data".
 */
public class Account extends BaseEntity<Data> {

    public Data getData() {
        return data;
    }
}
