/*
 * Loads the coupon list and submits coupon exchanges for ExchangeCouponView. Each method starts
 * its own use case and answers in its callback. The list load turns the response data into
 * ModelExchangeCoupon. The exchange either hands the returned integral to the view, or shows a
 * toast chosen by the error code and then reports failure.
 */
package com.core.sxtx.zsw.integral.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.bean.IntegralBean;
import com.core.sxtx.zsw.bean.ModelExchangeCoupon;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.ExchangeCouponCase;
import com.core.sxtx.zsw.common.data.usecase.IntegralExchangeCouponUseCase;
import com.core.sxtx.zsw.integral.view.ExchangeCouponView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class ExchangeCouponPresenter extends AbstractPresenter<ExchangeCouponView> {

    public void requestData() {
        new ExchangeCouponCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // The data is written back to JSON and parsed again, so that whatever object the
                // response holds becomes a typed ModelExchangeCoupon.
                ModelExchangeCoupon modelExchangeCoupon = new Gson().fromJson(new Gson().toJson(result.getData()), ModelExchangeCoupon.class);
                // The view can detach while the request is running, so the result goes only to a
                // view that is still attached.
                if (getView() != null) {
                    getView().requestData(modelExchangeCoupon);
                }
            }

            @Override
            public void exception(Throwable error) {
                // Every failure, 1203 or any other, is passed on to a view that is still attached.
                if (getView() != null) {
                    getView().getCouponListFail();
                }
            }
        });
    }

    public void exchangeCoupon(int couponId, int num) {
        new IntegralExchangeCouponUseCase().execute(ReqParmUtils.IntegralExchangeCoupon(couponId, num), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Here the response data is used as an IntegralBean directly, without the JSON
                // round trip used for the list.
                IntegralBean integralBean = (IntegralBean) result.getData();
                getView().exchangeCouponSuccess(integralBean.getIntegral());
            }

            @Override
            public void exception(Throwable error) {
                // The error message carries a result code. Each listed code shows its own toast,
                // 1001 and 303 share one, and any other code shows none; for example, "304" shows
                // a toast and then the view still gets exchangeCouponFail.
                switch (error.getMessage()) {
                    case "302":
                        ToastUtils.showShort("您还不是老师呢");
                        break;
                    case "304":
                        ToastUtils.showShort("积分不足");
                        break;
                    case "1001":
                    case "303":
                        ToastUtils.showShort("至少兑换一张优惠券");
                        break;
                    case "305":
                        ToastUtils.showShort("优惠券数量不足，请联系客服人员");
                        break;
                    case "1006":
                        ToastUtils.showShort("个人数据不存在");
                        break;
                }
                getView().exchangeCouponFail();
            }
        });
    }
}
