/*
 * Looks up framework dimension resources by name through the application's Resources object,
 * returned by Utils.getApp().
 */
package com.core.sxtx.zsw.util;

import android.content.res.Resources;

import com.core.sxtx.common.utils.Utils;

/**
 * 系统栏高度
 */
public class ScreenUtils {

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    /** A framework dimension in pixels, 0 when the system has none. */
    private static int dimen(String name) {
        Resources resources = Utils.getApp().getResources();
        // getIdentifier returns 0 when the name does not exist, which is why 0 is the fallback.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
