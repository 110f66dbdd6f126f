package com.vondear.rxtools.view;

import android.content.Context;
import android.widget.Toast;

import com.vondear.rxtools.RxTool;

/**
 * Stand-in for RxTools' RxToast: a short system toast on RxTool's context.
 */
public class RxToast {

    public static void showToast(String text) {
        Context context = RxTool.getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
