package com.core.sxtx.zsw.bean;

import java.io.Serializable;

/**
 * The coupon picked for an order; an empty one means no coupon.
 */
public class CouponBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String couponId;
    private String couponMoney;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }
}
