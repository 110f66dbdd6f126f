/*
 * Sends the points-for-coupon exchange request through ReqNetUtils. Before the reply reaches
 * subscribers, its loosely typed data payload is re-read as an IntegralBean, so callers can cast
 * getData() to that type directly.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.IntegralBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * 积分兑换优惠
 */

public class IntegralExchangeCouponUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.integralExchangeCoupon(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // The payload is round-tripped through JSON: whatever object getData holds is
                // written out and parsed back into IntegralBean. If data is null, toJson gives the
                // text null, which parses back to null.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), IntegralBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
