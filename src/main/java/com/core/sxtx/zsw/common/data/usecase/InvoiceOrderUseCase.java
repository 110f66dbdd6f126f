/*
 * Sends an invoice-order request, built from a string map, through HtpUtils and returns the reply
 * unchanged as this use case's Flowable.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 开发票
 */

public class InvoiceOrderUseCase extends BaseUseCase<ResultMessage, Map<String,String>>{

    /**
     * The empty constructor is marked for injection, so the dependency graph can create this use
     * case with no arguments.
     */
    @Inject
    public InvoiceOrderUseCase() {

    }


    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String,String> params, ResultCallBack<ResultMessage> callBack) {
        // The map step returns the same ResultMessage, so data keeps whatever type HtpUtils
        // produced and callers must convert it themselves.
        Flowable<ResultMessage> resultMessageFlowable = HtpUtils.invoiceorder(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
