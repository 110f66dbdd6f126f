/*
 * Submits a map of string fields through HtpUtils.commitInfo and converts the data of each
 * returned ResultMessage into a UserInfo, so subscribers receive a typed user object.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Description:注册提交个人信息
 */

public class CommitInfoUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public CommitInfoUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        return HtpUtils.commitInfo(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // The data is written to JSON and parsed back as UserInfo. Fields that UserInfo
                // lacks are dropped, fields missing from the data keep their defaults, and null
                // data becomes null.
                UserInfo userInfo = gson.fromJson(gson.toJson(s.getData()), UserInfo.class);
                // The response object is changed in place rather than copied.
                s.setData(userInfo);
                return s;
            }
        });
    }
}
