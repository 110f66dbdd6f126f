/*
 * Splits coupons for an order into a useable list and an unUseable list; nothing here checks that
 * a coupon sits in only one list, and both stay null until set.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class OrderCouponList {

    private List<CouponModel> unUseable;
    private List<CouponModel> useable;

    public List<CouponModel> getUnUseable() {
        return unUseable;
    }

    public void setUnUseable(List<CouponModel> unUseable) {
        this.unUseable = unUseable;
    }

    public List<CouponModel> getUseable() {
        return useable;
    }

    public void setUseable(List<CouponModel> useable) {
        this.useable = useable;
    }
}
