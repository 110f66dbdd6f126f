/*
 * Converts dp and sp to pixels and reports the screen size, reading the application's display
 * metrics afresh on each call.
 */
package com.core.sxtx.common.utils;

import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int spToPx(int sp) {
        // scaledDensity also follows the user's font scale.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
