/*
 * Submits a withdrawal request by forwarding the caller's map to HtpUtils.withdraw and returns the
 * reply as a ResultMessage stream. No conversion is applied: the DefaultFunction returns each
 * message unchanged, so the data field keeps whatever untyped form the request produced.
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

public class WithdrawUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public WithdrawUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> mapData, ResultCallBack<ResultMessage> callBack) {
        // @Nullable permits a null map, which is forwarded to HtpUtils.withdraw without a check.
        Flowable<ResultMessage> bannerList = HtpUtils.withdraw(mapData);
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }

}
