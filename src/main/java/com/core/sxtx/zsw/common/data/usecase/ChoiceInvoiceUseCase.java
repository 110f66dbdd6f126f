/*
 * Forwards a map of string parameters to HtpUtils.choiceInvoice and returns the resulting Flowable
 * of ResultMessage, whose map step keeps each response unchanged.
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

public class ChoiceInvoiceUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public ChoiceInvoiceUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        // The map goes out as given, so a null or empty map is left for choiceInvoice to handle.
        // The data is not bound to any bean, and callBack is unused.
        return HtpUtils.choiceInvoice(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
