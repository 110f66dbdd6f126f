/*
 * Passes a map of string parameters to HtpUtils.couponList and returns its Flowable of
 * ResultMessage, mapped through a step that returns each response untouched.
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
 * Description:代金卡券列表
 */

public class CouponListUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public CouponListUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        // The data keeps the form HtpUtils gives it rather than being bound to a bean. The map
        // goes out as given, and callBack is unused.
        return HtpUtils.couponList(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }
}
