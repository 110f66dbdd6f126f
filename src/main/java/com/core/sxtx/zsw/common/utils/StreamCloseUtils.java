/*
 * Closes any Closeable, skipping null and printing an IOException instead of throwing it.
 */
package com.core.sxtx.zsw.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流, quietly; null is allowed.
 */
public class StreamCloseUtils {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Only IOException is caught; a runtime exception from close still propagates.
            e.printStackTrace();
        }
    }
}
