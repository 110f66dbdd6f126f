/*
 * Sends the Alipay payment request with the given BaseModelReq and turns the reply's payload into
 * a PayBean before it reaches the callback. The callback can then treat getData() as a PayBean.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.pay.PayBean;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class ALiPayApiCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> useCaseCallback) {
        return ReqNetUtils.aliPay(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // The payload is converted to JSON and parsed again with the shared Gson to get a
                // typed PayBean from however the data was first parsed. A null payload gives JSON
                // "null", which parses back to null.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), PayBean.class));
                return resultMessage;
            }
        });
    }
}
