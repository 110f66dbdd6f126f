package com.core.sxtx.zsw.bean;

/**
 * The member's points, total points and the points per yuan.
 */
public class MyIntegral {
    private int integral;
    private int integralTotal;
    private String unit;

    public int getIntegral() {
        return integral;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public String getUnit() {
        return unit;
    }
}
