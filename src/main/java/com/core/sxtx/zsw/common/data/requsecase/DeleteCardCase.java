/*
 * Sends a bank card removal request through ReqNetUtils.requestDeleteCard and returns the response
 * stream, leaving each ResultMessage as received.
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

/**
 * 名称：解绑银行卡
 */

public class DeleteCardCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    /**
     * Overrides the BaseUseCase hook; the request object, possibly null, is forwarded to
     * requestDeleteCard as is.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.requestDeleteCard(baseModelReq)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    @Override
                    public ResultMessage myApply(ResultMessage s) throws Exception {
                        // Identity mapping, so callers read the outcome from the untouched
                        // ResultMessage.
                        return s;
                    }
                });
    }
    
}
