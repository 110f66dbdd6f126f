/*
 * Loads live-stream details through ReqNetUtils.getLiveDetail and turns the reply's data into a
 * LiveDetails object before subscribers receive it. The rest of the ResultMessage is passed on as
 * received.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 *直播详情
 */

public class LiveDetailsUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    /**
     * Injectable no-argument constructor; the dependency graph can build this use case directly.
     */
    @Inject
    public LiveDetailsUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The conversion runs inside map, so every emitted reply is retyped before it reaches the
        // callback or subscriber.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.getLiveDetail(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Round-trips data through JSON into LiveDetails. Keys matching bean fields fill
                // them, unmatched keys are dropped, and a null payload comes back as null.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), LiveDetails.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
