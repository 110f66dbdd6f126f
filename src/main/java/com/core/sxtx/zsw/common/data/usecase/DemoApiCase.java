/*
 * Calls the demo API: interact hands the BaseModelReq to HtpUtils.demoApi and returns that
 * Flowable of ResultMessage.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class DemoApiCase  extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> resultCallBack) {
        // myApply returns its argument, so no conversion happens between the network call and the
        // subscriber.
        return HtpUtils.demoApi(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }

    public DemoApiCase(){};
}
