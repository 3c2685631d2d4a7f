/*
 * Sizes and configures the status bar for a window. getStatusBarHeight reads the platform's
 * status_bar_height dimension through the application context. The two window methods switch
 * between a hidden bar and a visible transparent bar. In both modes the content is laid out under
 * the bar, so the status bar height is the space content must leave free at the top.
 */
package com.shopping.shenzhen.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.shopping.shenzhen.base.App;

/**
 * 状态栏：高度、全屏（隐藏状态栏）与沉浸式显示
 */
public class StatusBarUtils {

    /**
     * The dimension is looked up by name in the android package. An id of 0 means it was not
     * found, and the method then returns 0 instead of throwing.
     */
    public static int getStatusBarHeight() {
        int resId = App.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? App.mContext.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 隐藏状态栏，内容铺满整个屏幕
     */
    public static void setFullScreenLayout(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout flags are ORed into the current visibility, so any other system UI flags
        // already set are kept.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 显示透明状态栏，内容仍延伸到状态栏下面
     *
     * @param darkText true: 深色状态栏文字(浅色背景用)，false: 白色文字
     */
    public static void setStatusBarMode(Window window, boolean darkText) {
        // Clearing the hide flag that setFullScreenLayout adds lets a window switch between the
        // two modes in either order.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag only exists from API 23 (M), so on older versions a request
        // for dark text is not applied.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Unlike setFullScreenLayout, this replaces the whole visibility value, so any other
        // system UI flags set earlier are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
        // The status bar color needs API 21. Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the
        // transparent color would be ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
