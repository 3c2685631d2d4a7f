/*
 * Sensitive-word list payload. Gson fills badWords from the JSON key word, and version sits beside
 * it.
 */
package com.shopping.shenzhen.bean.account;

import com.google.gson.annotations.SerializedName;

//用于接受敏感词库
public class SensitiveWord {

    public long version; //词库版本
    @SerializedName("word")
    public String badWords;
}
