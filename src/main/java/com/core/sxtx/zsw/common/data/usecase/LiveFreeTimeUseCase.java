/*
 * Calls ReqNetUtils.liveAddMac with the given request and returns each ResultMessage through the
 * Flowable without changing it.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 直播试用时间
 */

public class LiveFreeTimeUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    /**
     * Injectable no-argument constructor; the class carries no fields.
     */
    @Inject
    public LiveFreeTimeUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The identity map keeps the reply as the network layer parsed it; no typed bean is built,
        // so callers must interpret data themselves.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.liveAddMac(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
