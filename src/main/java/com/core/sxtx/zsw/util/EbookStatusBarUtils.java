/*
 * Changes the decor view's system UI flags one bit group at a time, so calls for the status bar
 * and calls for the nav bar do not undo each other. Showing a bar clears only its hide flags and
 * keeps the layout flags. That keeps content laid out under the bar in both states.
 */
package com.core.sxtx.zsw.util;

import android.app.Activity;
import android.view.View;

/**
 * 阅读页的状态栏与导航栏: the content stays laid out under the bars whether they show or not,
 * so showing or hiding them does not move the page.
 */
public class EbookStatusBarUtils {

    /**
     * The layout flags that place content under the status bar, set in both the shown and hidden
     * states.
     */
    private static final int STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void showUnStableStatusBar(Activity activity) {
        clearFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
        addFlags(activity, STABLE);
    }

    public static void hideStableStatusBar(Activity activity) {
        addFlags(activity, STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showUnStableNavBar(Activity activity) {
        clearFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void hideStableNavBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private static void addFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write: other flags already on the decor view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    private static void clearFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the given bits and leaves the rest as they are.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
    }
}
