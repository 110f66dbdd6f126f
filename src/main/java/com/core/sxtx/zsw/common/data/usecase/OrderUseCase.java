/*
 * Runs the order-list request for BaseUseCase: interact hands its map of string fields to
 * HtpUtils.orderList and returns that Flowable of ResultMessage. Dagger builds it through the
 * no-argument @Inject constructor.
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

public class OrderUseCase extends BaseUseCase<ResultMessage,Map<String,String>> {

    @Inject
    public OrderUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> stringStringMap, ResultCallBack<ResultMessage> resultCallBack) {
        // The map is passed on unchanged, null included, and each ResultMessage comes back as
        // received with no conversion of its data.
        return HtpUtils.orderList(stringStringMap).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage apply) throws Exception {
                return apply;
            }
        });
    }
}
