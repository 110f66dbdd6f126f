/*
 * Requests an invoice through ReqNetUtils.getInvoice and converts the reply's data payload into a
 * KnowledgeCodeBean before passing the ResultMessage on.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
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
 * 生成发票
 */

public class InvoiceUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The conversion sits inside map, so it runs once for each emitted reply, before any
        // subscriber sees the message.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.getInvoice(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Serializes the current payload to JSON and parses it back as KnowledgeCodeBean.
                // Fields missing from the JSON keep their defaults, and JSON keys with no matching
                // field are dropped.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), KnowledgeCodeBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
