/*
 * Colours an activity's status bar on API 21 and later, taking either a colour resource id or a
 * raw colour value.
 */
package com.core.sxtx.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * color is a colour resource id (as the screens pass it) or else a colour value.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists only from API 21, so older systems keep their bar as it is.
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        int value;
        try {
            value = ContextCompat.getColor(activity, color);
        } catch (Resources.NotFoundException e) {
            value = color;
        }
        Window window = activity.getWindow();
        // A translucent status bar would cover the colour, and the window paints the bar
        // background only with this flag set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(value);
    }
}
