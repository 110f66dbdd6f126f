/*
 * Requests a playback address through ReqNetUtils.getLivePlayUrl and converts the reply's data
 * into a LiveUrlBean. Subscribers therefore receive a typed bean in place of the generic parsed
 * structure.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveUrlBean;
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
 * 获得权限后的播放地址
 */

public class LivePayUrlUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    /**
     * Injectable no-argument constructor; the class keeps no fields, so instances are
     * interchangeable.
     */
    @Inject
    public LivePayUrlUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The conversion is attached with map, so it runs once for each emitted reply, before any
        // subscriber or callback sees it.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.getLivePlayUrl(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Serializes data with the application's Gson and parses it back as LiveUrlBean. A
                // null payload yields the text null and becomes null; a shape that does not fit
                // makes fromJson throw out of myApply.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), LiveUrlBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
