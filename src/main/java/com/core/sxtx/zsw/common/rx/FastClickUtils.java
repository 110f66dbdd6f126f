package com.core.sxtx.zsw.common.rx;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the previous accepted click was less than 500 ms ago; only accepted clicks
     * restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
