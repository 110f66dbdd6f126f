/*
 * Name given to every thread made by the work pool's factory.
 */
package com.core.sxtx.zsw.common.thread;

public class ThreadConstants {
    public static final String NAME_WORK_THREAD = "WorkThreadPoll";
}
