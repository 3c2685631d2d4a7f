/*
 * Formats timestamps with one shared, settable date pattern, and floats with DecimalFormat
 * patterns. formatTimestamp normalizes the value through APPUtils.getTimeMillis and then calls
 * CommonUtils.format.
 */
package com.shopping.shenzhen.utils;

import java.text.DecimalFormat;

/**
 * 时间、金额格式化。日期格式先用setDatePattern设置，之后的formatTimestamp都按它格式化。
 */
public class FormatUtils {

    /**
     * Static and shared by every caller, so setDatePattern changes the output of all later
     * formatTimestamp calls across the app.
     */
    private static String datePattern = "yyyy-MM-dd HH:mm";

    public static void setDatePattern(String pattern) {
        datePattern = pattern;
    }

    /**
     * 秒或毫秒的时间戳都可以（见APPUtils.getTimeMillis）
     */
    public static String formatTimestamp(long timestamp) {
        return CommonUtils.format(datePattern, APPUtils.getTimeMillis(timestamp));
    }

    /**
     * 例如 12.5 -> "12.50"
     */
    public static String formatTwoDecimals(float value) {
        return formatWithPattern("0.00", value);
    }

    /**
     * 按DecimalFormat的格式，例如 ("￥0.00", 9.9f) -> "￥9.90"
     */
    public static String formatWithPattern(String pattern, float value) {
        return new DecimalFormat(pattern).format(value);
    }
}
