/*
 * Calls ReqNetUtils.courseSong and converts each response's data payload into a SongUserModel, so
 * downstream code gets a typed object rather than the network layer's generic form.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SongUserModel;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * 名称：用户赠课
 */

public class CourseSongApiCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        // The nullable request is forwarded to courseSong as is; the map below handles every
        // emitted ResultMessage.
        return ReqNetUtils.courseSong(baseModelReq)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    @Override
                    public ResultMessage myApply(ResultMessage s) throws Exception {
                        Gson gson = MyApplication.getGson();
                        // Round-trips data through JSON with the shared Gson to rebind it as
                        // SongUserModel; a null payload ends up null again, while an incompatible
                        // shape makes fromJson throw out of myApply.
                        s.setData(gson.fromJson(gson.toJson(s.getData()), SongUserModel.class));
                        return s;
                    }
                });
    }
}
