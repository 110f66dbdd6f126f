package com.core.sxtx.zsw.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (its host here) against the server stand-in: runs AppStartRun
 * once, then exits, since Robolectric leaves threads behind.
 */
public final class AppStart {

    private AppStart() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
