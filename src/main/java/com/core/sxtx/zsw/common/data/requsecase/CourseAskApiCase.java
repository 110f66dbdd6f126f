/*
 * Calls ReqNetUtils.courseAsk and, for each emitted ResultMessage, rebinds its data payload to a
 * CourseDYModel, so subscribers read a typed object instead of the form the network layer
 * produced.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CourseDYModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * 名称：问答
 */

public class CourseAskApiCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        // The possibly null request is passed straight to courseAsk; the map below runs once per
        // emitted response.
        return ReqNetUtils.courseAsk(baseModelReq)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    @Override
                    public ResultMessage myApply(ResultMessage s) throws Exception {
                        Gson gson = MyApplication.getGson();
                        // Serializes data back to JSON with the shared Gson and parses it as
                        // CourseDYModel; a null payload round-trips to null, and a shape mismatch
                        // makes fromJson throw out of myApply.
                        s.setData(gson.fromJson(gson.toJson(s.getData()), CourseDYModel.class));
                        return s;
                    }
                });
    }
}
