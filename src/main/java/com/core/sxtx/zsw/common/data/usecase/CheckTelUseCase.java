/*
 * Sends a map of string parameters through HtpUtils.checkTel and, for each ResultMessage returned,
 * replaces its data with a UserInfo before it reaches subscribers.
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
 * Description:登录验证
 */

public class CheckTelUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public CheckTelUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        // Unlike the BaseModelReq use cases, the request here is a plain key-value map, passed on
        // unchanged. callBack is unused.
        return HtpUtils.checkTel(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // A JSON round trip with the Gson from MyApplication binds the matching fields
                // into UserInfo. Null data gives a null UserInfo.
                UserInfo userInfo = gson.fromJson(gson.toJson(s.getData()), UserInfo.class);
                s.setData(userInfo);
                return s;
            }
        });
    }
}
