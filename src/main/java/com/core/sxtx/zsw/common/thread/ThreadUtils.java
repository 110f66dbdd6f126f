/*
 * Builds thread factories that produce CustomThread instances sharing the given name and daemon
 * flag, so threads from one factory cannot be told apart by name.
 */
package com.core.sxtx.zsw.common.thread;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class ThreadUtils {
    static  ThreadFactory generateThread(final String name,final boolean daemon){
        ThreadFactory factory=new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                CustomThread thread=new CustomThread(runnable,name);
                thread.setDaemon(daemon);
                return thread;
            }
        };
        return factory;
    }
}
