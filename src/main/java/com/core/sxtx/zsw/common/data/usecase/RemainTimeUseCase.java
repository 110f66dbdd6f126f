/*
 * Performs the HtpUtils.remaintime request with a map of string fields and emits the response for
 * BaseUseCase subscribers. Dagger builds it through the empty @Inject constructor.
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

public class RemainTimeUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public RemainTimeUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> stringStringMap, ResultCallBack<ResultMessage> resultCallBack) {
        // Null handling for the map is left to HtpUtils.remaintime. Each ResultMessage is returned
        // as received, so its data stays in whatever form that call produced.
        return HtpUtils.remaintime(stringStringMap).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                return apply;
            }
        });
    }
}
