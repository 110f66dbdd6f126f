/*
 * Fetches the live-stream list through HtpUtils using a string-keyed parameter map. Each reply's
 * data is retyped as a LiveListBean before the ResultMessage moves on.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveListBean;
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

public class LiveListUseCase extends BaseUseCase<ResultMessage, Map<String, String>>{

    /**
     * Injectable no-argument constructor; the dependency graph can create it without arguments.
     */
    @Inject
    public LiveListUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> params, ResultCallBack<ResultMessage> callBack) {
        // Unlike the ReqNetUtils use cases, this one takes its parameters as a plain Map and calls
        // HtpUtils.
        Flowable<ResultMessage> resultMessageFlowable = HtpUtils.liveList(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Writes the generic payload to JSON and parses it as LiveListBean. A null payload
                // becomes the text null and ends as null; fields absent from the JSON keep their
                // defaults.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), LiveListBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
