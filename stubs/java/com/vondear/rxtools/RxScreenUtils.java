package com.vondear.rxtools;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Stand-in for RxTools' RxScreenUtils: screen metrics.
 */
public class RxScreenUtils {

    /** The system navigation bar's height in pixels, 0 when the system declares none. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
