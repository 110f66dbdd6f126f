/*
 * Requests the default address: interact sends the string map to HtpUtils.defaultAddress and
 * returns that call's Flowable of ResultMessage.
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

public class DefaultAddressUseCase extends BaseUseCase<ResultMessage,Map<String, String>> {


    @Inject
    public DefaultAddressUseCase(){}
    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> resultCallBack) {
        // myApply returns the message it receives, so the server result reaches subscribers
        // unchanged.
        return HtpUtils.defaultAddress(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
