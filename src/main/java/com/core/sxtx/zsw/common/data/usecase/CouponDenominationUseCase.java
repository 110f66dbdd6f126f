/*
 * Calls HtpUtils.couponDenomination and converts the data of each ResultMessage into a
 * CouponDenomination bean. The call takes no arguments, so the parameter map given to interact has
 * no effect on the request.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CouponDenomination;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Description:面额卡券列表
 */

public class CouponDenominationUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public CouponDenominationUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        // Neither requestValues nor callBack reaches the request.
        return HtpUtils.couponDenomination().map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // A Gson round trip binds the data into CouponDenomination by field name. Null
                // data yields null.
                CouponDenomination couponDenomination = gson.fromJson(gson.toJson(s.getData()), CouponDenomination.class);
                s.setData(couponDenomination);
                return s;
            }
        });
    }
}
