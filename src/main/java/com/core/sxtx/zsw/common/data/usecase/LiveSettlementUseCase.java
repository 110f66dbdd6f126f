/*
 * Use case that sends a live settlement request through ReqNetUtils.settlementLive and emits the
 * server's ResultMessage as it arrives.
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
 * 描述：直播结算
 */
public class LiveSettlementUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{
    @Inject
    public LiveSettlementUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        // The nullable request model is passed unchanged to settlementLive, and the callBack
        // argument is not read here; myApply hands back the same object it receives.
        return ReqNetUtils.settlementLive(data).map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
