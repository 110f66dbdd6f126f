/*
 * Fetches the shopping cart list through HtpUtils, passing the caller's string parameters, and
 * forwards each ResultMessage unchanged.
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

public class ShoppingCartUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {

    @Inject
    public ShoppingCartUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> resultCallBack) {
        // The map step returns its input as is, so the data keeps whatever form HtpUtils produced.
        // Unlike the settings and splash use cases, no typed bean conversion happens here.
        return HtpUtils.shoopingcartList(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }
}
