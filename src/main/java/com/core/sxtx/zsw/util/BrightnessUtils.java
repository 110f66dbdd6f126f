package com.core.sxtx.zsw.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 阅读页亮度, for this window only.
 */
public class BrightnessUtils {

    /**
     * brightness runs 0..255 like the system setting; 0 still leaves the screen faintly lit.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(params);
    }
}
