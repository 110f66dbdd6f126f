/*
 * Shows a short toast with the application context, so the caller's activity is not kept; a null
 * context or text does nothing.
 */
package com.core.sxtx.uikit.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void shortShow(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
