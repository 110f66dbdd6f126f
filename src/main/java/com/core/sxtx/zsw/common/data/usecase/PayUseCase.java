/*
 * Requests payment information through HtpUtils.payInfo with a map of string fields, then rewrites
 * the response data as a PayBean before emitting it. This is the map-based counterpart of the bean
 * conversion in PayPwdUseCase.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.pay.PayBean;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PayUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public PayUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> stringMap, ResultCallBack<ResultMessage> callBack) {
        return HtpUtils.payInfo(stringMap).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                Gson gson = MyApplication.getGson();
                // Converting the untyped data to JSON and back through the application's shared
                // Gson lets subscribers cast getData to PayBean. Data whose JSON does not fit
                // PayBean makes fromJson throw inside myApply.
                apply.setData(gson.fromJson(gson.toJson(apply.getData()), PayBean.class));
                return apply;
            }
        });
    }
}
