/*
 * Holds the active set of sensitive words and checks text against it by substring. init builds a
 * fresh trimmed set and swaps it in. unCodeBase64 turns a Base64, comma-separated payload into a
 * word list a caller can pass to init.
 */
package com.shopping.shenzhen.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 敏感词过滤。词库由HomeActivity加载：服务器下发或缓存的是Base64编码的逗号分隔列表，本地asset是明文列表。
 */
public class SensitiveWordsUtils {

    /**
     * init replaces the whole set rather than editing it, and both init and contains synchronize
     * on the class, so a check never sees a half-built set.
     */
    private static Set<String> words = new HashSet<>();

    public static synchronized void init(Set<String> wordSet) {
        Set<String> set = new HashSet<>();
        if (wordSet != null) {
            for (String word : wordSet) {
                // Null, empty and whitespace-only entries are dropped, because an empty word would
                // match every text.
                if (word != null && !TextUtils.isEmpty(word.trim())) {
                    set.add(word.trim());
                }
            }
        }
        words = set;
    }

    /**
     * 文本中是否含有任一敏感词
     */
    public static synchronized boolean contains(String text) {
        if (TextUtils.isEmpty(text)) return false;
        for (String word : words) {
            // Case-sensitive substring match: one hit anywhere in text returns true, and the cost
            // grows with the word count times the text length.
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Base64解码后按逗号拆分，例如 "5LiALOS6jA==" -> ["一", "二"]
     */
    public static List<String> unCodeBase64(String base64) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(base64)) return list;
        // Base64.decode throws IllegalArgumentException on bad input, and that reaches the caller.
        String text = new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
        for (String word : text.split(",")) {
            if (!TextUtils.isEmpty(word.trim())) {
                list.add(word.trim());
            }
        }
        return list;
    }
}
