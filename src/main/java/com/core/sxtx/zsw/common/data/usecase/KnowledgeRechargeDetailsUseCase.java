/*
 * Fetches recharge details through ReqNetUtils.knowledgeRechargeDetails and replaces the reply's
 * data with a KnowledgeCodeBean built from it.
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
 * 获得的知识币明细
 */

public class KnowledgeRechargeDetailsUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // Only the mapped Flowable is returned here; the conversion below runs for each item only
        // when a subscriber receives it.
        Flowable<ResultMessage> resultMessageFlowable = ReqNetUtils.knowledgeRechargeDetails(params).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // The Gson comes from MyApplication so that any adapters registered there also
                // apply here.
                Gson gson = MyApplication.getGson();
                // Writes data to JSON and reads it back as KnowledgeCodeBean. For example, a map
                // holding matching keys fills those bean fields; a null payload yields the text
                // null and ends as null data.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()), KnowledgeCodeBean.class));
                return resultMessage;
            }
        });
        return resultMessageFlowable;
    }
}
