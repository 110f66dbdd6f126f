/*
 * Use case that fetches data from HtpUtils.myLevel and converts the response payload into a
 * MyLevelBean before emitting the ResultMessage.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MyLevelBean;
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

public class MyLevelUseCase extends BaseUseCase<ResultMessage, Map<String, String>>{
    @Inject
    public MyLevelUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> callBack) {
        // myLevel takes no arguments, so neither the data map nor callBack is read.
        return HtpUtils.myLevel().map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Serializes getData() with the application Gson and parses it back as
                // MyLevelBean, replacing data; null stays null, and a mismatched shape throws from
                // fromJson.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()),MyLevelBean.class));
                return resultMessage;
            }
        });
    }
}
