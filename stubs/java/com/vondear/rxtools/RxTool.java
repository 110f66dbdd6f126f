package com.vondear.rxtools;

import android.content.Context;

/**
 * Stand-in for RxTools' RxTool: holds the application context for the other tools.
 */
public class RxTool {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context from init, else the current activity (null when neither is known). */
    public static Context getContext() {
        return sContext != null ? sContext : RxActivityTool.currentActivity();
    }
}
