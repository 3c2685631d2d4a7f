/*
 * Extends SmartRefreshLayout so that a finished refresh keeps its header shown until at least 1.4
 * seconds after it opened.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 自定义刷新控件,对视觉效果进行处理。
 *
 */
public class CusRefreshLayout extends SmartRefreshLayout {
    /**
     * 刷新View的最小显示时间
     */
    private final int minFinishDelay = 1400;

    public CusRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * 控制刷新View在稳定时间内放回
     */
    @Override
    public RefreshLayout finishRefresh() {
        //刷新完成前显示的时间
        int delay = (int) (System.currentTimeMillis() - mLastOpenTime);
        //默认延迟时间
        int finishDelay = Math.min(Math.max(0, minFinishDelay - delay), minFinishDelay);
        // The remaining time is 1400 minus the elapsed time, clamped to 0..1400: opened 500 ms ago
        // gives a 900 ms delay, opened 2000 ms ago gives 0.
        return finishRefresh(finishDelay);
    }
}
