/*
 * Fetches the home video list with a typed payload: interact sends the BaseModelReq to
 * ReqNetUtils.getVideoList, then turns each response's data into a VideoBean. The class declares
 * no constructor, so only the implicit public one exists, and it has no @Inject annotation.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.VideoBean;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class HomeVideoListUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.getVideoList(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Takes the application-wide Gson, so the conversion uses the same configuration
                // as the rest of the app.
                Gson gson = MyApplication.getGson();
              // Converts the payload by serializing it to JSON and parsing that JSON as VideoBean,
              // then stores the result back on the same message. If the structure does not fit
              // VideoBean, fromJson throws inside myApply.
              resultMessage.setData((VideoBean) gson.fromJson(gson.toJson(resultMessage.getData()), VideoBean.class));
                return resultMessage;
            }
        });
    }


}
