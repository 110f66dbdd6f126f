package com.core.sxtx.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕适配: layouts written in pt units scale with the screen width, so that designWidth pt
 * fill the screen. dp and sp units are left untouched.
 */
public class RudenessScreenHelper {

    private RudenessScreenHelper() {
    }

    /**
     * One pt is 1/72 inch, so setting xdpi to widthPixels / designWidth * 72 makes
     * designWidth pt as wide as the screen (e.g. 1080 pt on any width).
     */
    public static void resetDensity(Context context, int designWidth) {
        if (context == null || designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0) {
            return;
        }
        metrics.xdpi = width * 72f / designWidth;
    }
}
