/*
 * Callbacks through which CouponPresenter hands coupon list, gift and exchange outcomes to its
 * view.
 */
package com.core.sxtx.zsw.coupon.view;

import com.core.sxtx.zsw.bean.CouponModel;

import java.util.List;

public interface ICouponView {

    void getCouponDataSuccess(List<CouponModel> couponModels);
    void getCouponDataFail();
    void sendCoupon( int result);
    void exchangeCouponSuccess();
}
