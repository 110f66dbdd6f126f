/*
 * Fetches a details listing through ReqNetUtils.knowledgePayDetails and retypes the reply's data
 * as a KnowledgeCodeBean, the same bean the invoice and recharge-details use cases produce.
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
 * 消费知识币明细
 */

public class KnowledgePayDetailsUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.knowledgePayDetails(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // The Gson instance comes from MyApplication, so any adapters or naming settings
                // registered there decide how the payload is written and read back.
                Gson gson = MyApplication.getGson();
                // The JSON round trip turns the generic structure in data into a
                // KnowledgeCodeBean. If the JSON does not fit the bean, fromJson throws and the
                // exception leaves myApply.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), KnowledgeCodeBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
