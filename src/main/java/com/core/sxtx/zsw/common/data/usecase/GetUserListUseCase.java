/*
 * Fetches a user list: interact sends the BaseModelReq to ReqNetUtils.GetUserlist and returns that
 * call's Flowable of ResultMessage.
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

public class GetUserListUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Inject
    public GetUserListUseCase(){}

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> resultCallBack) {
        // The mapper returns each message unchanged, so the list stays in whatever form the
        // network layer gave it, with no typed conversion.
        return ReqNetUtils.GetUserlist(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }


}
