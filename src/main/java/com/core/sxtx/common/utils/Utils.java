package com.core.sxtx.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the utils of this module.
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to init, else the running application. */
    public static Context getApp() {
        if (sContext != null) {
            return sContext;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            throw new IllegalStateException("Utils.init was not called", e);
        }
    }
}
