/** Stand-in for NiceVideoPlayer's NiceUtil: the stored play positions, time formatting and finding the host activity. */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

public class NiceUtil {

    private static final String POSITIONS = "NICE_VIDEO_PLAYER_PLAY_POSITION";

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static void savePlayPosition(Context context, String url, long position) {
        context.getSharedPreferences(POSITIONS, Context.MODE_PRIVATE).edit().putLong(url, position).apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        return context.getSharedPreferences(POSITIONS, Context.MODE_PRIVATE).getLong(url, 0);
    }

    /** Forgets every stored play position. */
    public static void clear(Context context) {
        context.getSharedPreferences(POSITIONS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
