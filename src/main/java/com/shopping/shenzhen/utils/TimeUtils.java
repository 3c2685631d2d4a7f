/*
 * Formats a millisecond timestamp as full date and time text through CommonUtils.
 */
package com.shopping.shenzhen.utils;

public class TimeUtils {

    /**
     * 毫秒时间，例如 2020-05-01 12:30:00
     */
    public static String formatTime(long millis) {
        return CommonUtils.format("yyyy-MM-dd HH:mm:ss", millis);
    }
}
