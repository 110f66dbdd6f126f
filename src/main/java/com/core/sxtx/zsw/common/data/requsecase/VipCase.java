/*
 * Wraps the VIP info request from ReqNetUtils as a use case, forwarding each ResultMessage from
 * the returned Flowable without changing it.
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

public class VipCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    /**
     * reqModel is marked nullable and is passed as is to ReqNetUtils, so null handling belongs to
     * that call.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq reqModel, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.vipInfo(reqModel)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    // Identity mapping: the response keeps whatever data type the network layer
                    // produced, with no typed conversion here.
                    @Override
                    public ResultMessage myApply(ResultMessage respMessage) throws Exception {
                        return respMessage;
                    }
                });
    }
}
