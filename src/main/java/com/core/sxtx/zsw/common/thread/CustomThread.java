/*
 * Thread that sets Android background priority at the start of run, before the wrapped task
 * executes.
 */
package com.core.sxtx.zsw.common.thread;

public class CustomThread extends Thread {
    public CustomThread(Runnable target, String name) {
        super(target, name);
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }

}
