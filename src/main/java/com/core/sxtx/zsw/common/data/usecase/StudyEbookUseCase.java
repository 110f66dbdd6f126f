/*
 * Fetches e-book study content through ReqNetUtils, taking a BaseModelReq instead of a string map.
 * Each ResultMessage is forwarded with its data untouched.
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

public class StudyEbookUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Inject
    public StudyEbookUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> resultCallBack) {
        // requestValues may be null according to its annotation, and it is handed to ReqNetUtils
        // as is. The identity map leaves the response's data in the form the network layer
        // produced.
        return ReqNetUtils.getStudyEbook(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
