package com.vondear.rxtools;

import android.app.Activity;

/**
 * Stand-in for RxTools' RxActivityManager: a singleton view of RxActivityTool's activity stack.
 */
public class RxActivityManager {

    private static final RxActivityManager INSTANCE = new RxActivityManager();

    public static RxActivityManager getInstance() {
        return INSTANCE;
    }

    /** Finishes the activity and takes it off the stack; null is ignored. */
    public void popOneActivity(Activity activity) {
        RxActivityTool.removeActivity(activity);
    }
}
