/*
 * Fetches coupons for an order through ReqNetUtils.orderCoupon and, before emitting, replaces each
 * response's loosely typed data with an OrderCouponList built from it. The same ResultMessage
 * object flows through, changed in place.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.OrderCouponList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class OrderCouponApiCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.orderCoupon(params).map(new DefaultFunction<ResultMessage,ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson=MyApplication.getGson();

                // Round-trips the data through JSON. toJson writes out whatever generic form
                // getData holds, and fromJson rebuilds it as an OrderCouponList, so later getData
                // callers can cast to that type. Null data yields null, and Gson throws if the
                // shape cannot fit the class.
                OrderCouponList couponList=gson.fromJson(gson.toJson(resultMessage.getData()),OrderCouponList.class);
                resultMessage.setData(couponList);

                return resultMessage;
            }
        });
    }
}
