/*
 * Sends a payment request through ReqNetUtils.payCoin and, before emitting, replaces each
 * response's loosely typed data with a PayResultModel built from it. The same ResultMessage object
 * is changed in place and passed on.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class PayOrderApiCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        return ReqNetUtils.payCoin(params).map(new DefaultFunction<ResultMessage,ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson=MyApplication.getGson();
                // Round-trips the data through JSON. toJson writes out whatever generic form
                // getData holds, and fromJson rebuilds it as a PayResultModel, so consumers can
                // cast getData to that class. Null data becomes null, and a mismatched shape makes
                // Gson throw.
                PayResultModel payResultModel=gson.fromJson(gson.toJson(resultMessage.getData()),PayResultModel.class);
                resultMessage.setData(payResultModel);
                return resultMessage;
            }
        });
    }
}
