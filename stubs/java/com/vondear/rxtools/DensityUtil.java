package com.vondear.rxtools;

import android.content.Context;

/**
 * Stand-in for RxTools' DensityUtil: dp to pixels on the context's display.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
