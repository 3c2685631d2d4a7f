/*
 * Does decimal arithmetic on amounts given as strings through BigDecimal. decimal treats null or
 * empty input as zero and trims whitespace. Results come back as plain strings, or as doubles from
 * sub.
 */
package com.shopping.shenzhen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，用BigDecimal避免浮点误差。空串按0算。
 */
public class MathUtils {

    public static String add(String a, String b) {
        return decimal(a).add(decimal(b)).toPlainString();
    }

    public static double sub(String a, String b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    public static double sub(double a, String b) {
        return sub(String.valueOf(a), b);
    }

    public static String mul(String a, String b) {
        // stripTrailingZeros drops trailing zeros, so 2.50 times 2 gives "5".
        return decimal(a).multiply(decimal(b)).stripTrailingZeros().toPlainString();
    }

    public static String multiply(String a, String b) {
        return mul(a, b);
    }

    /**
     * 保留10位小数，例如 ("10", "3") -> "3.3333333333"
     */
    public static String div(String a, String b) {
        // A zero or empty divisor throws ArithmeticException.
        return decimal(a).divide(decimal(b), 10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 保留两位小数，例如 61.764 -> "61.76"
     */
    public static String formatPrice(double price) {
        // String.valueOf(double) can produce scientific notation such as 1.0E-5, which BigDecimal
        // still parses.
        return formatPrice(String.valueOf(price));
    }

    public static String formatPrice(String price) {
        return decimal(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal decimal(String value) {
        // Non-numeric text makes new BigDecimal throw NumberFormatException, and every public
        // method passes that on.
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }
}
