/*
 * Sends a user-info update through HtpUtils.updateUserInfoParams and returns its reply as a
 * ResultMessage stream for BaseUseCase. interact passes the caller's map straight to that request.
 * It then maps each emitted ResultMessage through an identity DefaultFunction, so results reach
 * subscribers untouched.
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

public class UpdateUserInfoUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public UpdateUserInfoUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> mapData, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> bannerList = HtpUtils.updateUserInfoParams(mapData);
        // The map step returns each ResultMessage as is, so any typed conversion of its data is
        // left to whoever subscribes.
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }

}
