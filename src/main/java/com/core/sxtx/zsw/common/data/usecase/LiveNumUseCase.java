/*
 * Requests the live audience count through HtpUtils.liveNum with a string map of parameters and
 * relays each ResultMessage unchanged.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 获得直播人数
 */

public class LiveNumUseCase extends BaseUseCase<ResultMessage, Map<String,String>>{

    /**
     * Injectable no-argument constructor; the use case holds no state.
     */
    @Inject
    public LiveNumUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String,String> params, ResultCallBack<ResultMessage> callBack) {
        // The map step returns its input as is, so the count stays in data in whatever form
        // HtpUtils parsed it.
        Flowable<ResultMessage> resultMessageFlowable = HtpUtils.liveNum(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
