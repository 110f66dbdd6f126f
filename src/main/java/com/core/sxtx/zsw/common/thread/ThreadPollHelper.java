/*
 * Lazily creates one process-wide helper and, on first request, one shared 10-thread
 * WorkThreadPoll. Both use double-checked locking, and the volatile fields keep another thread
 * from seeing a partly constructed object.
 */
package com.core.sxtx.zsw.common.thread;

public class ThreadPollHelper {
    private static volatile ThreadPollHelper instance;
    private volatile WorkThreadPoll workThreadPoll;

    private ThreadPollHelper() {
    }

    public static ThreadPollHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadPollHelper.class) {
                if (instance == null) {
                    instance = new ThreadPollHelper();
                }
            }

        }
        return instance;
    }

    public WorkThreadPoll getWorkThreadPoll() {
        if (workThreadPoll == null) {
            synchronized (this) {
                if (workThreadPoll == null) {
                    workThreadPoll = new WorkThreadPoll(10);
                }
            }
        }
        return workThreadPoll;
    }

}
