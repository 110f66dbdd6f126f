/*
 * Submits a BaseModelReq through ReqNetUtils.RestPsw and emits the resulting ResultMessage to the
 * BaseUseCase subscriber. Dagger creates it through the empty @Inject constructor.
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

public class ResetPasswordUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Inject
    public ResetPasswordUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {

        // The request object, possibly null, goes straight to ReqNetUtils.RestPsw. The mapping
        // returns each response as received, so subscribers see the data field in its parsed,
        // untyped form.
        return ReqNetUtils.RestPsw(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                return apply;
            }
        });
    }

}
