package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

/**
 * Stand-in for Bugly's upgrade module Beta: a plain stand-in for the update service. No update is
 * ever found; checkUpgrade says so.
 */
public class Beta {
    public static boolean autoCheckUpgrade = true;
    public static boolean autoInit = true;

    public static void checkUpgrade() {
        Context context = Bugly.applicationContext;
        if (context != null) {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
