package com.vondear.rxtools;

/**
 * Stand-in for RxTools' RxDataTool: emptiness checks and small formatting helpers.
 */
public class RxDataTool {

    /** True for null, and for text that is empty or only blanks. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().length() == 0;
        }
        return false;
    }
}
