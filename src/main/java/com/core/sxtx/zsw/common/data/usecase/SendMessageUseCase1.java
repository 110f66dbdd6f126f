/*
 * Submits a BaseModelReq through ReqNetUtils.SendMessage and emits the resulting ResultMessage to
 * BaseUseCase subscribers. Unlike SendMessageUseCase, it holds no file state, and Dagger builds it
 * through the empty @Inject constructor.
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

public class SendMessageUseCase1 extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Inject
    public SendMessageUseCase1() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {

        // The request object is forwarded unchanged, even when null, and the mapping returns each
        // response as received, with no typed conversion.
        return ReqNetUtils.SendMessage(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                return apply;
            }
        });
    }

}
