/*
 * Requests the cart size through ReqNetUtils.cartSize with the given BaseModelReq. The
 * ResultMessage reaches the callback without any conversion of its payload.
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

public class  CartSizeApiCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> useCaseCallback) {
        return ReqNetUtils.cartSize(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // myApply returns its argument as it is, so callers read the size from the raw
                // getData() themselves.
                return resultMessage;
            }
        });
    }
}
