/*
 * Wraps the order-list request as a use case: interact passes its parameters to
 * ReqNetUtils.orderList and returns that Flowable with each ResultMessage left as it came.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class OrderListApiCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The mapping function returns its argument, so subscribers get the same ResultMessage
        // object the request emitted, with its data still in its raw parsed form.
        return ReqNetUtils.orderList(params).map(new DefaultFunction<ResultMessage,ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
