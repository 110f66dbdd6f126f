/*
 * Passes a BaseModelReq to ReqNetUtils.ChangePsw and exposes the resulting Flowable of
 * ResultMessage. Its map step returns each response untouched, leaving any typing of the data to
 * the caller.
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

public class ChangePswUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public ChangePswUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        // The request is forwarded as given, so a null requestValues is left for ChangePsw to
        // handle. callBack is unused.
        return ReqNetUtils.ChangePsw(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
