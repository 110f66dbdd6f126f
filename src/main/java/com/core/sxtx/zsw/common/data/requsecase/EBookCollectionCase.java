/*
 * Builds the Flowable for collecting a book. The request goes to ReqNetUtils.bookCollection, and
 * every ResultMessage it emits reaches subscribers unaltered.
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

public class EBookCollectionCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        // The request is forwarded as is, including a null one; ReqNetUtils decides what such a
        // request means.
        return ReqNetUtils.bookCollection(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // This is an identity step: the message and its data object are passed on with no
                // conversion.
                return resultMessage;
            }

        });
    }
}
