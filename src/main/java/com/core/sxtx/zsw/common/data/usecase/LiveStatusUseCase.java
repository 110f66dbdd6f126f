/*
 * Use case that asks ReqNetUtils.getLiveStatus for the live status and passes the resulting
 * ResultMessage on unmodified.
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

public class LiveStatusUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{
    @Inject
    public LiveStatusUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        // The nullable BaseModelReq is forwarded as given and the callBack parameter goes unused;
        // the map step only returns the same object.
        return ReqNetUtils.getLiveStatus(data).map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
