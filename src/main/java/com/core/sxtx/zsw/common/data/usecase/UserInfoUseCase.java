/*
 * Fetches the user's profile with HtpUtils.getUserInfo and retypes the payload before subscribers
 * see it. The shared Gson converts each ResultMessage's untyped data into a UserInfo. The same
 * message object is then emitted with the typed value in its data field.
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

public class UserInfoUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public UserInfoUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> mapData, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> bannerList = HtpUtils.getUserInfo(mapData);
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                // Writing the untyped data back to JSON and parsing it as UserInfo maps its fields
                // onto the bean. Null data becomes the JSON text null and so stays null. A shape
                // that doesn't fit UserInfo makes fromJson throw inside map, which ends the stream
                // with an error.
                Gson gson = MyApplication.getGson();
                UserInfo userInfo = gson.fromJson(gson.toJson(s.getData()), UserInfo.class);
                s.setData(userInfo);
                return s;
            }
        });
    }

}
