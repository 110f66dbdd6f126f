/*
 * Fetches home-page recommendation info through ReqNetUtils.homeRecommendInfo and re-emits every
 * ResultMessage reply unchanged for BaseUseCase's subscribers.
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

public class HomeRecommendInfoCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        // The request object is handed over as received; this class does not build or check it.
        return ReqNetUtils.homeRecommendInfo(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // The same message instance goes downstream, with its data still in the form
                // ReqNetUtils produced.
                return resultMessage;
            }

        });
    }
}
