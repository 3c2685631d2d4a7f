/*
 * ViewPager whose swiping can be switched off at runtime with setCanScroll.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可处理滑动事件的Pager
 * 传入canScroll = false ,将不允许滑动。
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean canScroll = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * When scrolling is disabled the pager neither intercepts nor consumes touches, so events pass
     * on to children and parents, while page changes made in code still work.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll)
            return super.onTouchEvent(ev);
        return false;
    }
}
