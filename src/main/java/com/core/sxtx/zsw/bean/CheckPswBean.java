package com.core.sxtx.zsw.bean;

/**
 * Whether the entered login password is right.
 */
public class CheckPswBean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
