/*
 * Describes one coupon as read-only fields. Money, useCondition and zsk are doubles, while
 * couponCode, couponName and endTime are Strings, so expiry must be parsed before any date
 * comparison.
 */
package com.core.sxtx.zsw.bean;

import java.io.Serializable;

/**
 * A coupon of the member: value, threshold, coins it covers and expiry.
 */
public class CouponModel implements Serializable {
    /**
     * Fixed at 1L so forms written earlier still read after fields are added; changing it makes
     * older forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private int coupondetailId;
    private int isGive;
    private double couponMoney;
    private double useCondition;
    private double zsk;
    private String couponCode;
    private String couponName;
    private String endTime;

    public int getId() {
        return id;
    }

    public int getCoupondetailId() {
        return coupondetailId;
    }

    public int getIsGive() {
        return isGive;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public double getZsk() {
        return zsk;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEndTime() {
        return endTime;
    }
}
