/*
 * Turns second and millisecond values into display text for live sessions and orders. The date
 * variants delegate formatting to CommonUtils. The live-preview and rank variants first pass their
 * raw time through APPUtils.getTimeMillis.
 */
package com.shopping.shenzhen.utils;

import java.util.Locale;

/**
 * 直播、订单相关的时间显示
 */
public class TransitionTime {

    /**
     * 开播时长，参数为秒，例如 3725 -> "开播时长1小时2分钟5秒"
     */
    public static String caculateLiveTime(int seconds) {
        // Hours are not capped at 24, so 90000 seconds gives 25小时0分钟0秒.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return "开播时长" + hour + "小时" + minute + "分钟" + second + "秒";
    }

    /**
     * 订单剩余时间，参数为毫秒，例如 1799000 -> "00:29:59"
     */
    public static String caculateOrderTime(long millis) {
        // The sub-second remainder is dropped, so 1799999 also gives 00:29:59. Hours above 99
        // print with more than two digits.
        long total = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /**
     * 毫秒时间，例如 05.01 12:30
     */
    public static String formartMillSecondTime(long millis) {
        return CommonUtils.format("MM.dd HH:mm", millis);
    }

    /**
     * 秒时间，例如 2020-05-01 12:30
     */
    public static String formartUnifyTime(int seconds) {
        // Multiplying by 1000L widens to long before the product is taken, so large second values
        // do not overflow int.
        return CommonUtils.formatDateTime(seconds * 1000L);
    }

    /**
     * 预告的开播时间，例如 05月01日 20:00
     */
    public static String formatLivePreTime(long startTime) {
        return CommonUtils.format("MM月dd日 HH:mm", APPUtils.getTimeMillis(startTime));
    }

    /**
     * 榜单的起止时间，例如 05.01 20:00-05.02 20:00
     */
    public static String formatLiveRankOverTime(long startTime, long endTime) {
        return formartMillSecondTime(APPUtils.getTimeMillis(startTime)) + "-"
                + formartMillSecondTime(APPUtils.getTimeMillis(endTime));
    }
}
