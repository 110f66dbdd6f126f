/*
 * Sends a BaseModelReq through ReqNetUtils.setPayPwd and converts the response's data into a
 * PayPwdBean before it reaches the subscriber. Dagger builds it through the no-argument @Inject
 * constructor.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.pay.PayPwdBean;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PayPwdUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public PayPwdUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq uidBean, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.setPayPwd(uidBean).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                Gson gson = MyApplication.getGson();
                // The data arrives as whatever object the response parsing left there. Writing it
                // back to JSON with the shared Gson and reading that JSON as PayPwdBean gives
                // subscribers a typed object. For example, a map whose keys match the bean's
                // fields becomes a PayPwdBean holding those values. If the JSON does not fit,
                // fromJson throws inside myApply.
                apply.setData(gson.fromJson(gson.toJson(apply.getData()), PayPwdBean.class));
                return apply;
            }
        });
    }
}
