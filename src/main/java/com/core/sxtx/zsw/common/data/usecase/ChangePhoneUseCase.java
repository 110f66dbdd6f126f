/*
 * Runs the ReqNetUtils.ChangePhone request for the given BaseModelReq and returns its Flowable of
 * ResultMessage, mapped through a step that leaves each response unchanged.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Description:更换手机号
 */

public class ChangePhoneUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public ChangePhoneUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        // Neither the response data nor callBack is touched here. The request object goes to
        // ChangePhone as given, null included.
        return ReqNetUtils.ChangePhone(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
