/*
 * Refresh header for SmartRefreshLayout, backed by a single LottieAnimationView. While the user
 * drags, onMoving scrubs the animation to the pull fraction. When refreshing starts,
 * onStartAnimator plays it in an endless loop, and onFinish stops it.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：一段 Lottie 动画（assets/refresh_header.json）。下拉时随拉动距离播放，刷新中循环播放。
 */
public class RefreshLottieHeader extends SimpleComponent implements RefreshHeader {
    private static final String ANIMATION = "refresh_header.json";
    private final LottieAnimationView animationView;

    public RefreshLottieHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With the Translate style, the header moves together with the content as it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
        setGravity(Gravity.CENTER);
        // The 40dp animation box and the 10dp top and bottom padding are converted to pixels with
        // the display density. At density 3 the box is 120 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        animationView = new LottieAnimationView(context);
        // The endless repeat only matters once playAnimation runs. While dragging, the progress is
        // set directly.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // 动画文件缺失或损坏时只是不显示动画
        animationView.setFailureListener(error -> {
        });
        animationView.setAnimation(ANIMATION);
        addView(animationView, new RelativeLayout.LayoutParams(size, size));
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            // percent goes above 1 when the user pulls past the header height, and the clamp holds
            // the last frame. Movement that is not a drag, such as a rebound, leaves the frame
            // unchanged.
            animationView.setProgress(Math.min(percent, 1f));
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animationView.cancelAnimation();
        // Returning 0 asks the layout to close the header with no extra delay for a finish
        // animation.
        return 0;
    }
}
