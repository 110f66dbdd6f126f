package com.vondear.rxtools.view;

import android.app.Activity;

import com.vondear.rxtools.RxKeyboardTool;

/**
 * Stand-in for RxTools' RxTextAutoZoom: only its keyboard helper is used here.
 */
public class RxTextAutoZoom {

    public static void hideSoftKeyboard(Activity activity) {
        RxKeyboardTool.hideSoftInput(activity);
    }
}
