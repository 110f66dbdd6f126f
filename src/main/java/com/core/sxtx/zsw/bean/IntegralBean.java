package com.core.sxtx.zsw.bean;

/**
 * The member's points after an exchange or a tip.
 */
public class IntegralBean {
    private int integral;

    public int getIntegral() {
        return integral;
    }
}
