/*
 * Fetches user info and gives it a type: interact sends the string map to HtpUtils.giveUserInfo,
 * then turns each response's payload into a UserInfo before it reaches subscribers. Afterward,
 * code can read getData as a UserInfo.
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

public class GiveInfoUseCase  extends BaseUseCase<ResultMessage, Map<String, String>> {


    @Inject
    public GiveInfoUseCase(){}

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> resultCallBack) {
        return HtpUtils.giveUserInfo(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
               // Uses the application's shared Gson instance, so its settings apply to this
               // conversion.
               Gson gson = MyApplication.getGson();
              // Serializes whatever getData holds back to JSON and parses that JSON as UserInfo,
              // replacing the payload in place. A null payload becomes JSON null and stays null.
              // JSON that Gson cannot map to UserInfo makes fromJson throw, and the exception
              // leaves myApply.
              resultMessage.setData((UserInfo) gson.fromJson(gson.toJson(resultMessage.getData()), UserInfo.class));
                return resultMessage;
            }
        });
    }


}
