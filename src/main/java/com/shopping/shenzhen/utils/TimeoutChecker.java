/*
 * Throttles repeated actions by remembering when the last accepted call happened, measured on the
 * elapsed-realtime clock.
 */
package com.shopping.shenzhen.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击：距上一次通过超过timeout毫秒才算通过，第一次总是通过
 */
public class TimeoutChecker {

    private final long timeout;
    private long lastTime;
    private boolean checked;

    public TimeoutChecker(long timeout) {
        this.timeout = timeout;
    }

    public boolean isTimeout() {
        long now = SystemClock.elapsedRealtime();
        // A refused call leaves lastTime unchanged, so the waiting window counts from the last
        // accepted call.
        if (checked && now - lastTime < timeout) {
            return false;
        }
        checked = true;
        lastTime = now;
        return true;
    }
}
