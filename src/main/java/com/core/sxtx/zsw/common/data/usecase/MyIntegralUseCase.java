/*
 * Use case that fetches data from HtpUtils.myIntegral and converts the response payload into a
 * MyIntegral before emitting the ResultMessage.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MyIntegral;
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

public class MyIntegralUseCase extends BaseUseCase<ResultMessage, Map<String, String>>{
    @Inject
    public MyIntegralUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> callBack) {
        // myIntegral takes no arguments, so both the data map and callBack are ignored.
        return HtpUtils.myIntegral().map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Round-trips getData() through JSON with the application Gson to get a typed
                // MyIntegral; a null payload comes back null, and a mismatched shape makes
                // fromJson throw.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()),MyIntegral.class));
                return resultMessage;
            }
        });
    }
}
