package com.core.sxtx.zsw.bean;

/**
 * Whether the entered pay password is right.
 */
public class CheckPayPswbean {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
