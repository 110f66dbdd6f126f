/*
 * Requests settings through HtpUtils and rewrites the response's data payload as a SettingBean
 * before the message reaches subscribers. The base class runs the request by calling interact, and
 * SettingsUseCase_Factory builds the instances.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SettingBean;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SettingsUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {

    @Inject
    public SettingsUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> resultCallBack) {
        return HtpUtils.setting(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson=MyApplication.getGson();
                // The data is written to JSON text with the application's shared Gson and parsed
                // back as SettingBean, so later code can cast getData to that class. A null
                // payload serializes to "null" and parses back to null.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), SettingBean.class));
                return resultMessage;
            }
        });
    }
}
