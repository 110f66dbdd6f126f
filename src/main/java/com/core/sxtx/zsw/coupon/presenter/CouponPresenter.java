/*
 * Loads the coupons for a course, gives coupons to another user, and redeems exchange codes. Each
 * method runs a request case with parameters built by ReqParmUtils and handles its ResultCallBack.
 * Successes go to the attached ICouponView. A failed list load notifies the view, while gift and
 * redeem failures show a toast chosen by matching the error message against fixed codes. Every
 * view call is skipped when getView() returns null.
 */
package com.core.sxtx.zsw.coupon.presenter;

import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.bean.ModelResult;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CouponCodeExchangeCase;
import com.core.sxtx.zsw.common.data.requsecase.CouponListApiCase;
import com.core.sxtx.zsw.common.data.requsecase.SendCouponCase;
import com.core.sxtx.zsw.coupon.view.ICouponView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.util.List;

public class CouponPresenter extends AbstractPresenter<ICouponView> {

    public void getCouponData(int courseId) {
        new CouponListApiCase().execute(ReqParmUtils.couponList(courseId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {

                Gson gson = MyApplication.getGson();
                String listSchSubjectJson = gson.toJson(data.getData());
                // The payload is serialized back to JSON and re-parsed with a TypeToken so Gson
                // knows the element type CouponModel; parsing with List.class alone would lose
                // that type to erasure.
                List<CouponModel> couponModels = gson.fromJson(listSchSubjectJson,
                        new TypeToken<List<CouponModel>>() {
                        }.getType());

                if (getView() != null) getView().getCouponDataSuccess(couponModels);
            }

            @Override
            public void exception(Throwable t) {
                // Every failure, whatever its cause, reaches the view as the same bare failure
                // callback.
                if (getView() != null) getView().getCouponDataFail();
            }
        });
    }

    /**
     * 赠送优惠券
     */
    public void sendCoupon(int[] icouponId, String ruserId) {
        // A null or empty recipient id returns silently, with no request and no toast.
        if (TextUtils.isEmpty(ruserId)) return;
        new SendCouponCase().execute(ReqParmUtils.sendCoupon(icouponId, ruserId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {

                ModelResult modelResult = (ModelResult) data.getData();
                if (getView() != null) getView().sendCoupon(modelResult.getResult());
            }

            @Override
            public void exception(Throwable t) {

                // String.valueOf turns a null message into the text null, so the switch cannot
                // throw on it. Messages that match none of the four codes show nothing, and the
                // view is never told of the failure.
                switch (String.valueOf(t.getMessage())) {
                    case "1501":
                        ToastUtils.showShort("用户不存在");
                        break;
                    case "1502":
                        ToastUtils.showShort("用户被冻结");
                        break;
                    case "1302":
                        ToastUtils.showShort("不能赠送给自己");
                        break;
                    case "1306":
                        ToastUtils.showShort("优惠券不能赠送");
                        break;
                }
            }
        });
    }

    /**
     * 优惠券兑换
     */
    public void exchangeCoupon(String code) {
        // Unlike sendCoupon, an empty code prompts the user before returning.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入兑换码");
            return;
        }
        new CouponCodeExchangeCase().execute(ReqParmUtils.couponCodeExchange(code), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // The response body is not read; any successful result counts as a redeemed code.
                if (getView() != null) getView().exchangeCouponSuccess();
            }

            @Override
            public void exception(Throwable e) {
                switch (String.valueOf(e.getMessage())){
                    case "306":
                        ToastUtils.showShort("兑换码已失效");
                        break;
                    case "307":
                        ToastUtils.showShort("该优惠券活动已失效");
                        break;
                    case "310":
                        ToastUtils.showShort("优惠券已被兑换");
                        break;
                    case "311":
                        ToastUtils.showShort("兑换码不存在");
                        break;
                }
            }
        });
    }
}
