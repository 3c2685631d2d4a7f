/*
 * Formats millisecond timestamps with fixed patterns in the China locale and checks mainland
 * mobile numbers. Every date method goes through format, which FormatUtils also calls with its own
 * pattern.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 日期格式化、手机号校验等通用方法。参数中的时间都是毫秒。
 */
public class CommonUtils {

    /**
     * Anchored at both ends, so only a 1 followed by exactly ten digits matches; a leading country
     * code or a twelfth digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static void copyToClipboard(Context context, String text) {
        APPUtils.copyToClipboard(context, text);
    }

    /**
     * 例如 2020年05月01日
     */
    public static String formatDateChinese(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * 同 formatDateTime，例如 2020-05-01 12:30
     */
    public static String formatDateMinute(long millis) {
        return formatDateTime(millis);
    }

    /**
     * 带年份，例如 2020-05-01 12:30
     */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 不带年份（今年的记录用），例如 05-01 12:30
     */
    public static String formatShortDateTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatYear(long millis) {
        return format("yyyy", millis);
    }

    /**
     * 11位、以1开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    static String format(String pattern, long millis) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
