package com.facebook.stetho;

import android.content.Context;

/** Stand-in for Stetho: a plain stand-in for the debug bridge host; there is none here, so it does nothing. */
public class Stetho {
    public static void initializeWithDefaults(Context context) {
    }
}
