/*
 * Stores the guide-screen flag and the activation flag through SPUtils, using the application
 * context kept by init.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;

/**
 * 启动页用到的几项设置，存取都交给SPUtils
 */
public class Preferences {

    private static final String KEY_SHOW_GUIDE = "is_show_guide";
    private static final String KEY_ACTIVE = "active";

    /**
     * Set by init, which must run before any getter or setter; keeping the application context
     * avoids holding on to an Activity.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean getIsShowGuide() {
        // Defaults to true, so the guide shows until saveIsShowGuide(false) has been stored.
        return (boolean) SPUtils.get(context, KEY_SHOW_GUIDE, true);
    }

    public static void saveIsShowGuide(boolean show) {
        SPUtils.put(context, KEY_SHOW_GUIDE, show);
    }

    /**
     * 设备是否已激活
     */
    public static boolean enableActive() {
        return (boolean) SPUtils.get(context, KEY_ACTIVE, false);
    }

    public static void saveActive(boolean active) {
        SPUtils.put(context, KEY_ACTIVE, active);
    }
}
