/*
 * Wraps the ReqNetUtils.IsCareTeacher request as this use case's Flowable and passes each
 * ResultMessage through untouched.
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
 * 是否关注了老师
 */

public class IsCareTeacherUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{


    /**
     * No-argument injectable constructor. The class holds no fields, so every instance behaves the
     * same.
     */
    @Inject
    public IsCareTeacherUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The identity map leaves data in whatever form ReqNetUtils parsed it, so callers must
        // turn it into a typed bean themselves if they need one.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.IsCareTeacher(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
