package com.core.sxtx.zsw.bean;

/**
 * Reply to committing an order: the order number, the fee and any missing coins.
 */
public class CommitOrderModel {
    private boolean flag;
    private String orderNo;
    private double fee;
    private double coinNotEnough;

    public boolean isFlag() {
        return flag;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getFee() {
        return fee;
    }

    public double getCoinNotEnough() {
        return coinNotEnough;
    }
}
