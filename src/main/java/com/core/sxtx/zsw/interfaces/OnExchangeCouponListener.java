/*
 * Callback taking a coupon denomination and a message string.
 */
package com.core.sxtx.zsw.interfaces;

import com.core.sxtx.zsw.bean.CouponDenomination;

public interface OnExchangeCouponListener {
	void doSomething(CouponDenomination.Denomination position, String msg);
}
