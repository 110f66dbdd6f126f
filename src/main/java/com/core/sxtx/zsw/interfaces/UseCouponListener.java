/*
 * Callback taking the coupon model the user chose to use.
 */
package com.core.sxtx.zsw.interfaces;

import com.core.sxtx.zsw.bean.CouponModel;

public interface UseCouponListener {
	void userCoupon(CouponModel position);
}
