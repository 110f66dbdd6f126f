package com.core.sxtx.zsw.bean;

/**
 * A plain numeric result of an action.
 */
public class ModelResult {
    private int result;

    public int getResult() {
        return result;
    }
}
