/*
 * Builds the Flowable that BaseUseCase runs for cancelling a book collection. It sends the request
 * to ReqNetUtils.bookCancelCollection and re-emits each ResultMessage reply.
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

public class EBookCancelCollectionCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        // The request, which may be null, is handed to ReqNetUtils as is; nothing here checks or
        // fills it.
        return ReqNetUtils.bookCancelCollection(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Returns the reply object itself, so its data stays in whatever form ReqNetUtils
                // produced.
                return resultMessage;
            }

        });
    }
}
