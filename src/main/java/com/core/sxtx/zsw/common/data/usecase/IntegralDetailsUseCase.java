/*
 * Fetches point details with a typed payload: interact passes the BaseModelReq to
 * HtpUtils.integralDetail and turns each response's data into IntegralDetails. It takes a
 * BaseModelReq although it calls HtpUtils, the helper the map-based use cases use.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.IntegralDetails;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class IntegralDetailsUseCase  extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Inject
    public IntegralDetailsUseCase(){}

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> resultCallBack) {
        return HtpUtils.integralDetail(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
               // Reuses the application's single Gson, so the conversion follows the app's shared
               // configuration.
               Gson gson = MyApplication.getGson();
               // The payload goes out to JSON and back in as IntegralDetails, then replaces the
               // old data on the same message. A null payload stays null. Data that Gson cannot
               // map to IntegralDetails makes fromJson throw out of myApply.
               resultMessage.setData((IntegralDetails) gson.fromJson(gson.toJson(resultMessage.getData()), IntegralDetails.class));
                return resultMessage;
            }
        });
    }


}
