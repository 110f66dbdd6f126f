/** Stand-in for JiaoZiVideoPlayer's JZUtils: the stored play progress of each URL and time formatting. */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

public class JZUtils {

    private static final String PROGRESS = "JZVD_PROGRESS";

    public static void saveProgress(Context context, Object url, long progress) {
        context.getSharedPreferences(PROGRESS, Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + url, progress).apply();
    }

    public static long getSavedProgress(Context context, Object url) {
        return context.getSharedPreferences(PROGRESS, Context.MODE_PRIVATE).getLong("newVersion:" + url, 0);
    }

    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
