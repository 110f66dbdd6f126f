/*
 * Use case that requests user information through ReqNetUtils.GetUserInfo and passes the
 * ResultMessage on without changes.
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

public class MainUserCase extends BaseUseCase<ResultMessage, BaseModelReq>{
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        // Forwards the nullable request model as it is; the callBack parameter is not read, and
        // myApply returns its input.
        return ReqNetUtils.GetUserInfo(data).map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
