/*
 * Wraps the ReqNetUtils.ChanUsrtinfo request as a use case: interact hands the BaseModelReq to
 * that call and returns its Flowable, with a mapping step that keeps each ResultMessage as it is.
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
 * Description:个人信息修改用例对象
 */

public class ChangInfoUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public ChangInfoUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        // requestValues is passed on as given, so a null request reaches ChanUsrtinfo. callBack is
        // not used here.
        return ReqNetUtils.ChanUsrtinfo(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
