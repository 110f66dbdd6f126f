/*
 * Callbacks through which SettlementPresenter returns checkout results to the screen: one per
 * request, plus selectCoupon for the coupon dialog's choice.
 */
package com.core.sxtx.zsw.shopping.view;

import com.core.sxtx.zsw.bean.CommitOrderModel;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.bean.OrderCouponList;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.SettlementCenter;

public interface SettlementView {
    void payCoinSuccess(PayResultModel data);

    void payCoinFail(String message);

    void settlementSuccess(SettlementCenter data);                     // 结算中心刷新

    void commitOrderSucc(CommitOrderModel commitOrderModel);        // 提交订单成功

    void orderCouponListSucc(OrderCouponList orderCouponList);            // 支付订单可用优惠券列表

    void autoSeletcCouponSucc(CouponModel couponModel);                // 自动选择优惠券完成

    /**
     * selectStatus 1 comes with the tapped coupon; 0 comes with null when the user chooses not to
     * use a coupon.
     */
    void selectCoupon(CouponModel couponModel, int selectStatus);   // 选择优惠券

}
