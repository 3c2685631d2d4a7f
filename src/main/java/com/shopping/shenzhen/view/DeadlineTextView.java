/*
 * Shows the time left until expireTime as days, hours and minutes, refreshing once a minute while
 * attached to a window. Attaching runs the ticker, which redraws and reposts itself; detaching
 * removes the pending tick.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DeadlineTextView extends AppCompatTextView {
    private long expireTime; // 过期时间,毫秒
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(ticker, 1000 * 60);
        }
    };

    public DeadlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeadlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Redraws at once instead of waiting up to a minute for the next tick.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        updateText();
    }

    private void updateText() {
        //获取当前毫秒
        long currentTime = System.currentTimeMillis();
        // Example: 90061 seconds left gives 1 day, 1 hour and 1 minute; leftover seconds are
        // dropped.
        long seconds = (expireTime - currentTime) / 1000;
        String days = String.valueOf(seconds / 86400);
        String hours = String.valueOf(seconds / 3600 % 24);
        String minutes = String.valueOf((seconds % 3600) / 60);
        // Zero or negative remaining time shows the expired text instead.
        if(seconds>0){
            setText(days + "天" + hours + "小时" + minutes + "分");
        }else{
            setText("已过期");
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }
}
