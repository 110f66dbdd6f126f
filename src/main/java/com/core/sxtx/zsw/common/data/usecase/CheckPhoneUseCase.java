/*
 * Sends the BaseModelReq through HtpUtils.checkPhone rather than ReqNetUtils, and each
 * ResultMessage returned comes back unchanged from the map step.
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
import javax.inject.Inject;

/**
 * Description:验证手机号
 */

public class CheckPhoneUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public CheckPhoneUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        // The response data keeps whatever form HtpUtils gives it, since no bean binding happens
        // here. callBack is not used.
        return HtpUtils.checkPhone(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
