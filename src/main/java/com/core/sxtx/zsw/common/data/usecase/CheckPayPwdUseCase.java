/*
 * Wraps ReqNetUtils.checkPayPwd: interact sends the BaseModelReq and returns the call's Flowable,
 * mapped so each ResultMessage passes through as received.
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

/**
 * Declares no constructor, so only the implicit no-argument one exists, and it runs the
 * no-argument constructor of BaseUseCase.
 */
public class CheckPayPwdUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.checkPayPwd(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
