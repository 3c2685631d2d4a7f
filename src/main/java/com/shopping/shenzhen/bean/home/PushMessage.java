/*
 * Push payload that holds a single url string.
 */
package com.shopping.shenzhen.bean.home;

public class PushMessage {

    public String url;
}
