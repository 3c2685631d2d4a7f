package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.shopping.shenzhen.utils.StatusBarUtils;

/**
 * Toolbar for screens drawn under a transparent status bar (BaseActivity lays the content out
 * full screen): it pads its content below the status bar and grows by the same height.
 */
public class AutoToolbar extends Toolbar {
    private int statusBarHeight;

    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        statusBarHeight = StatusBarUtils.getStatusBarHeight();
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height from the layout is the bar's own height; the status bar comes on top.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
