package com.talrera.lib.utils;

public class TextUtil {

    /**
     * @return true for a non-null string with at least one character.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
