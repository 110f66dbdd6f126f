/*
 * Submits an order through ReqNetUtils.commitOrder with the given BaseModelReq and retypes the
 * reply's payload as a CommitOrderModel. Callbacks can then read getData() as that model.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CommitOrderModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class CommitOrderApiCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> useCaseCallback) {
        return ReqNetUtils.commitOrder(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Writing the payload to JSON and parsing it again with the shared Gson builds a
                // typed CommitOrderModel. A null payload becomes JSON "null", which parses back to
                // null.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), CommitOrderModel.class));
                return resultMessage;
            }
        });
    }
}
