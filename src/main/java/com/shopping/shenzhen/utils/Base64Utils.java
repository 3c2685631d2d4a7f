/*
 * Encodes bytes as single-line Base64 text and maps null input to an empty string.
 */
package com.shopping.shenzhen.utils;

import android.util.Base64;

public class Base64Utils {

    /**
     * 不换行的Base64，null返回空串
     */
    public static String encode(byte[] data) {
        if (data == null) return "";
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
