/*
 * Requests member withdraw data through ReqNetUtils and, for each ResultMessage emitted, rebuilds
 * its untyped data as a ModelResult, so subscribers receive the same message carrying a typed
 * payload.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ModelResult;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class WithdrawCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    /**
     * reqModel is marked nullable and goes directly to ReqNetUtils; the mapping below only touches
     * the response.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq reqModel, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.memberWithdrawData(reqModel)
                .map(new DefaultFunction<ResultMessage, ResultMessage>() {
                    @Override
                    public ResultMessage myApply(ResultMessage respMessage) throws Exception {
                        // Uses the shared application Gson to write the current data back to JSON
                        // and read it again as ModelResult, keeping only fields that class
                        // declares.
                        Gson gson = MyApplication.getGson();
                        // Mutates respMessage in place; a null payload serializes to "null" and
                        // parses back to null.
                        respMessage.setData( gson.fromJson(gson.toJson(respMessage.getData()), ModelResult.class));
                        return respMessage;
                    }
                });
    }
}
