package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxTools' RxActivityTool: starts activities and keeps the stack of open ones.
 */
public class RxActivityTool {

    private static final List<Activity> STACK = new ArrayList<>();

    /** Adds the activity on top; entries of another Application (a past run) are dropped. */
    public static void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        for (int i = STACK.size() - 1; i >= 0; i--) {
            if (STACK.get(i).getApplication() != activity.getApplication()) {
                STACK.remove(i);
            }
        }
        if (!STACK.contains(activity)) {
            STACK.add(activity);
        }
    }

    /** Takes the activity off the stack and finishes it; null is ignored. */
    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        STACK.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** The most recently added activity still on the stack, or null. */
    public static Activity currentActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public static void finishAllActivity() {
        List<Activity> all = new ArrayList<>(STACK);
        STACK.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void skipActivityAndFinish(Activity activity, Class<?> goal) {
        skipActivity(activity, goal, null);
        activity.finish();
    }
}
