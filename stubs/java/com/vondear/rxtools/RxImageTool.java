package com.vondear.rxtools;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for RxTools' RxImageTool: dp to pixels on the display of RxTool's context.
 */
public class RxImageTool {

    public static int dp2px(float dp) {
        Context context = RxTool.getContext();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
