/*
 * Use case that calls HtpUtils.myWen with string parameters and emits the returned ResultMessage
 * without altering it.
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

public class MywenUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {

    @Inject
    public MywenUseCase() {

    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> callBack) {
        // The nullable map is passed as given and callBack is ignored; myApply returns its input,
        // so the payload keeps the type HtpUtils produced.
        return HtpUtils.myWen(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {


                return resultMessage;
            }
        });
    }
}
