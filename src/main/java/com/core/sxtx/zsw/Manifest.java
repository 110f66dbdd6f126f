/*
 * Holds the permission name that the MiPush receiver is protected with.
 */
package com.core.sxtx.zsw;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.core.sxtx.zsw.permission.MIPUSH_RECEIVE";
    }
}
