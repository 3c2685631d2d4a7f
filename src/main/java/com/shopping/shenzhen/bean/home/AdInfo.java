/*
 * Ad entry that Gson fills from JSON, with three JSON keys renamed to clearer field names.
 */
package com.shopping.shenzhen.bean.home;

import com.google.gson.annotations.SerializedName;

public class AdInfo {

    @SerializedName("cover")
    public String url;
    @SerializedName("hide")
    public String btnHide;
    public String link;
    @SerializedName("coverType")
    public String showType;
    /**
     * Boxed Integers stay null when the key is missing, so unboxing them needs a null check.
     */
    public Integer showTime;
    public Integer leftTime;
    public Integer timeInterval;
}
