/*
 * Submits a BaseModelReq through ReqNetUtils.CheckPsw and returns that call's Flowable of
 * ResultMessage, with a map step that hands each response on without change.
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
 * Description:验证原始密码是否正确
 */

public class CheckPswUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public CheckPswUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        // getData is not converted here. requestValues goes to CheckPsw as given, null included,
        // and callBack is ignored.
        return ReqNetUtils.CheckPsw(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
