/*
 * Loads splash data through HtpUtils and converts the response's data payload into a SplashBean.
 * The request map given to interact is not forwarded, because the splash call takes no arguments.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SplashBean;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SplashUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {

    @Inject
    public SplashUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> resultCallBack) {
        return HtpUtils.splash().map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson=MyApplication.getGson();
                // The payload is serialized with the application Gson and parsed again as
                // SplashBean. It then replaces the data on the same ResultMessage object that is
                // emitted.
                resultMessage.setData((SplashBean) gson.fromJson(gson.toJson(resultMessage.getData()), SplashBean.class));
                return resultMessage;
            }
        });
    }
}
