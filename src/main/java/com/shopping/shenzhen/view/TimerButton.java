/*
 * Text view that counts down to a deadline on the elapsed-realtime clock, rewriting its text and
 * notifying a callback on each tick. setFutureTime starts or restarts the count. A handler bound
 * to the creating thread's looper then reposts itself until the time runs out or stopTicking is
 * called, and the stopped flag makes any message that still arrives do nothing.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.shopping.shenzhen.R;

public class TimerButton extends AppCompatTextView {
    private long futureTime;
    private final long interval;
    private String tickText;
    private String idleText;
    // Remaining time above which the text is blanked; 0 disables it.
    private long hideTextThreshold;
    private long endTime;


    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
        futureTime = a.getInteger(R.styleable.TimerButton_tbTime, 10000);
        interval = a.getInteger(R.styleable.TimerButton_tbInterval, 1000);
        hideTextThreshold = a.getInteger(R.styleable.TimerButton_tbVisibleBelow, 0);
        idleText = a.getString(R.styleable.TimerButton_tbNormalText);
        tickText = a.getString(R.styleable.TimerButton_tbTimeText);
        a.recycle();
    }

    /**
     * Reads no attributes, so both texts stay null and updateText leaves the text unchanged.
     */
    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        futureTime = 1;
        interval = 1;
    }

    public void setFutureTime(long futureTime) {
        this.futureTime = futureTime;
        endTime = SystemClock.elapsedRealtime() + futureTime;
        stopped = false;
        // Clearing queued ticks first keeps a restart from running two chains of messages at once.
        tickHandler.removeMessages(1);
        tickHandler.sendMessage(tickHandler.obtainMessage(1));
    }

    private boolean stopped = false;
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (stopped) {
                return;
            }
            long timepassed = endTime - SystemClock.elapsedRealtime();
            if(timepassed<=0){
                resetButton();
                if(callback!=null){
                    callback.onTick(0);
                }
            }else if(timepassed<interval/2){
                sendMessageDelayed(obtainMessage(1), timepassed);
            }else {
                long systemMill=SystemClock.elapsedRealtime();
                updateText(timepassed);
                if (callback != null) {
                    callback.onTick(timepassed);
                }
                // The next tick is timed from before the update, so work done in this pass does
                // not drift the schedule: with an interval of 1000 and 30 ms spent here, the delay
                // is 970. If more than a whole interval passed, whole intervals are added until
                // the delay is not negative.
                long delay= systemMill+interval-SystemClock.elapsedRealtime();
                while (delay<0){
                    delay+=interval;
                }
                sendMessageDelayed(obtainMessage(1), delay);

            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks so no message updates a view that has left the window.
        stopTicking();
        super.onDetachedFromWindow();
    }

    public final void stopTicking() {
        stopped = true;
        tickHandler.removeMessages(1);
    }

    public void updateText(long timepassed) {
        if (!TextUtils.isEmpty(tickText)) {
            if (hideTextThreshold != 0 && timepassed > hideTextThreshold) {
                setText("");
            } else {
                // Seconds are rounded, so 4600 ms shows as 5 in place of each $$ in the tick text.
                int second = Math.round((float) timepassed / 1000);
                String resultText = tickText;
                setText(resultText.replace("$$", String.valueOf(second)));
            }
        }
    }

    public void resetButton() {
        stopped = true;
        setText(idleText);
        setEnabled(true);
    }


    private CusCallback callback;

    public void setCallback(CusCallback cb){
        callback=cb;
    }

    public interface CusCallback{
        void onTick(long timepassed);
    }
}
