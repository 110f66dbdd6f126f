/*
 * Callbacks for exchanging coupons: success at a given position, failure, delivered coupon data,
 * and list-load failure.
 */
package com.core.sxtx.zsw.integral.view;

import com.core.sxtx.zsw.bean.ModelExchangeCoupon;

public interface ExchangeCouponView {
    void exchangeCouponSuccess(int position);
    void exchangeCouponFail();
    /**
     * 获取数据
     */
    void requestData(ModelExchangeCoupon model);
    void getCouponListFail();
}
