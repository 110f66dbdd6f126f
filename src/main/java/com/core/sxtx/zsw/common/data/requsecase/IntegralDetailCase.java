/*
 * Requests points detail records through ReqNetUtils.requestIntegralDetail and forwards each
 * ResultMessage reply to BaseUseCase subscribers without converting its data.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class IntegralDetailCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        // The request, including any paging fields it carries, goes unchanged to ReqNetUtils.
        return ReqNetUtils.requestIntegralDetail(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Identity step: the data is not parsed into a bean, so callers handle the raw
                // payload.
                return resultMessage;
            }

        });
    }
}
