/*
 * Wraps one shared Gson instance for parsing into classes, and checks whether a string parses as a
 * JSON object or array.
 */
package com.shopping.shenzhen.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Gson解析
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 解析失败返回null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Returns null on malformed JSON, and also when json is null, which Gson maps to null.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否是可解析的json（对象或数组），用来判断缓存的数据是否还能用
     */
    public static boolean isJsonList(String json) {
        if (TextUtils.isEmpty(json)) return false;
        try {
            JsonElement element = JsonParser.parseString(json);
            // A bare primitive such as 42 or a quoted string parses, but the method returns false
            // for it.
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }
}
