/*
 * Sends the free-course request through ReqNetUtils.largessCourse and relays each ResultMessage
 * unchanged, so data keeps whatever shape the network layer parsed.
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
 * 获得免费课程
 */

public class LagessCourseUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    /**
     * Injectable no-argument constructor; the class has no dependencies to receive.
     */
    @Inject
    public LagessCourseUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The map step is an identity: it returns the same object, so nothing about data is
        // retyped here and callers handle its type.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.largessCourse(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
