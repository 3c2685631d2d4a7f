/*
 * Holds a status with identity_name and identity_card strings as public fields.
 */
package com.shopping.shenzhen.bean.myinfo;

public class IdentityBean {

    public int status;
    public String identity_name;
    public String identity_card;
}
