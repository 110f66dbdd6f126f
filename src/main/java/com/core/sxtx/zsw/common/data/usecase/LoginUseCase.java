/*
 * Use case that sends the login request through ReqNetUtils.login and turns the response payload
 * into a UserInfo before emitting the ResultMessage.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 描述：登陆
 */
public class LoginUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{
   @Inject
    public LoginUseCase(){

   }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        // The nullable request model goes to login unchanged, and callBack is left unused.
        return ReqNetUtils.login(data).map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // JSON round trip through the application Gson: getData() is written out and
                // parsed back as UserInfo, overwriting data; a null payload stays null, and a
                // mismatched shape makes fromJson throw.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()),UserInfo.class));
                return resultMessage;
            }
        });
    }
}
