package com.mob;

import android.content.Context;

/** Stand-in for MobSDK's entry point: a plain stand-in for the Mob share service; init keeps the context. */
public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
