package com.talrera.lib.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON helpers on fastjson. Whole numbers parse as Integer (or Long), so a Map read with
 * fromJson can be used as Map&lt;String, Integer&gt;.
 */
public class JsonUtils {

    /**
     * @return the parsed object, or null when json is empty or not valid JSON.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (!TextUtil.isNotEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 是否是 JSON 对象或数组, e.g. {"color":"red"} is, "red" and "12" are not.
     */
    public static boolean isJson(String text) {
        if (!TextUtil.isNotEmpty(text)) {
            return false;
        }
        try {
            Object value = JSON.parse(text);
            return value instanceof JSONObject || value instanceof JSONArray;
        } catch (Exception e) {
            return false;
        }
    }
}
