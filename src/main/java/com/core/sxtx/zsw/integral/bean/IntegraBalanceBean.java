package com.core.sxtx.zsw.integral.bean;

/**
 * Points needed for one yuan of wallet balance.
 */
public class IntegraBalanceBean {
    private String unit;

    public String getUnit() {
        return unit;
    }
}
