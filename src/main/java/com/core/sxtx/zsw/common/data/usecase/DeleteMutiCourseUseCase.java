/*
 * Deletes several courses in one request: interact sends the string map of parameters to
 * HtpUtils.deleteMultiCourse and returns the Flowable of ResultMessage.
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

public class DeleteMutiCourseUseCase extends BaseUseCase<ResultMessage,Map<String, String>> {


    @Inject
    public DeleteMutiCourseUseCase(){}
    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> resultCallBack) {
        // myApply returns each message unchanged, so any status or payload the server sends
        // reaches the caller as is.
        return HtpUtils.deleteMultiCourse(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }


}
