/*
 * Plays a frame sequence from a drawable array resource, swapping the image every interval
 * milliseconds through a Runnable that reposts itself. durationMode chooses when it stops: 0 loops
 * forever, 1 stops after the last frame has been shown once, and any other positive value stops
 * once that many milliseconds have passed since deadline was set. stopAnimation cancels the
 * pending tick and notifies the listener, and detaching from the window stops playback and drops
 * the drawable.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.shopping.shenzhen.R;

/**
 * 序列化动画
 * 按间隔时间播放动画
 */
public class FrameAnimiImage extends AppCompatImageView {

    private AnimationListener listener;
    private long deadline;
    //动画切换间隔 ms
    private int interval = 150;
    //播放时长 0.无限 1.到最后一帧停止 其他大于0的值为具体时间
    private int durationMode = 0;

    private int frameIndex = 0;
    private int[] frameIds;

    public FrameAnimiImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FrameAnimiImage);
        // faArray must reference an array resource of drawables.
        int drawableId = a.getResourceId(R.styleable.FrameAnimiImage_faArray, 0);
        durationMode = a.getInt(R.styleable.FrameAnimiImage_faDurationMode, 0);
        // The deadline is counted from construction, so a timed duration starts when the view is
        // inflated; setDuration resets it.
        deadline = SystemClock.elapsedRealtime() + durationMode;
        // The attribute default is 100 ms, which replaces the field's initial 150.
        interval = a.getInt(R.styleable.FrameAnimiImage_faInterval, 100);
        a.recycle();

        //处理图片
        TypedArray imgs = getResources().obtainTypedArray(drawableId);
        // Each entry holds one item's resource id, or 0 for an item that is not a resource.
        frameIds = new int[imgs.length()];
        for (int i = 0; i < imgs.length(); i++) {
            frameIds[i] = imgs.getResourceId(i, 0);
        }
        imgs.recycle();
    }

    /**
     * 动画帧更新器
     */
    private Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            long startTime = SystemClock.elapsedRealtime();
            // frameIndex keeps counting past the array length and the modulo wraps it, e.g. index
            // 7 with 5 frames shows frame 2.
            setImageResource(frameIds[(frameIndex++) % frameIds.length]);
            long operationTime = SystemClock.elapsedRealtime() - startTime;
            // Reposts when looping forever, or when in timed mode with time still left before the
            // deadline; mode 1 and expired timed modes go to the else branch.
            if (durationMode == 0 || ((durationMode != 1) && ((deadline - SystemClock.elapsedRealtime()) > 0))) {
                // The delay subtracts the time spent setting the image, e.g. 30 ms of work with a
                // 100 ms interval waits 70 ms; an overrun posts with no delay.
                postDelayed(this, operationTime <= interval ? interval - operationTime : 0);
            } else {
                if (durationMode == 1) {
                    //播放到最后一帧时结束动画
                    if (frameIndex >= frameIds.length) {
                        stopAnimation();
                    } else {
                        //动画到达结束前继续播放
                        postDelayed(this, operationTime <= interval ? interval - operationTime : 0);
                    }
                } else {
                    stopAnimation();
                }
            }
        }
    };

    public void stopAnimation() {
        removeCallbacks(frameTicker);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onDetachedFromWindow() {
        // Removing the pending tick first stops it from running on a detached view; the listener
        // is notified here as well.
        stopAnimation();
        //帮助图片资源进行回收
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * 时间即为播放时间
     */
    public void setDuration(int milliSeconds) {
        // Non-positive input becomes 0, which loops forever; passing 1 selects stop-at-last-frame
        // rather than a 1 ms duration.
        durationMode = milliSeconds > 0 ? milliSeconds : 0;
        this.deadline = SystemClock.elapsedRealtime() + durationMode;
    }

    /**
     * 设置帧间隔 ms
     */
    public void setInterval(int milliSeconds) {
        interval = milliSeconds;
    }

    /**
     * 动画播放监听器
     */
    public interface AnimationListener {
        public void onAnimationEnd();
    }
}
