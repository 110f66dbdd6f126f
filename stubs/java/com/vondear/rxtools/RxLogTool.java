package com.vondear.rxtools;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for RxTools' RxLogTool: logging to the Android log under one tag.
 */
public class RxLogTool {

    private static final String TAG = "RxLogTool";

    public static void init(Context context) {
        RxTool.init(context);
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
