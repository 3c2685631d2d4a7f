package com.shopping.shenzhen.utils;

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.fromJson(json, clazz);
    }
}
