/*
 * Fixed-size executor: the core and maximum sizes are equal and the deque is unbounded, so extra
 * tasks wait in the queue instead of adding threads. Its threads are daemon threads.
 */
package com.core.sxtx.zsw.common.thread;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkThreadPoll extends ThreadPoolExecutor {
    WorkThreadPoll(int maxPoolSize) {
        super(maxPoolSize, maxPoolSize, 20, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(), ThreadUtils.generateThread(ThreadConstants.NAME_WORK_THREAD, true));
    }


}
