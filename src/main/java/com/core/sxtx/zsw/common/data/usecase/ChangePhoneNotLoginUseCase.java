/*
 * Sends the BaseModelReq through ReqNetUtils.ChangePhoneNotLogin and turns the data of each
 * returned ResultMessage into a UserInfo before subscribers see it.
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
 * Description:未登录时候修改手机号
 */

public class ChangePhoneNotLoginUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public ChangePhoneNotLoginUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.ChangePhoneNotLogin(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // The data goes through a Gson round trip: it is written to JSON and read back as
                // UserInfo. Fields named as in UserInfo are bound, other fields are dropped, and
                // null data becomes null.
                UserInfo userInfo = gson.fromJson(gson.toJson(s.getData()), UserInfo.class);
                // The same ResultMessage is changed in place and returned.
                s.setData(userInfo);
                return s;
            }
        });
    }
}
