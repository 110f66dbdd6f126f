/*
 * Sends a live-reservation request through ReqNetUtils.reservationLive and returns the server's
 * ResultMessage unchanged through the Flowable.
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
 * 直播预约
 */

public class LiveReservationUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    /**
     * Injectable no-argument constructor; this use case needs no dependencies passed in.
     */
    @Inject
    public LiveReservationUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The identity map leaves data in the form the network layer parsed it, so any typed
        // reading of the reply happens in the caller.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.reservationLive(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
