/*
 * Fetches book comments through ReqNetUtils.getBookComment, then rewrites each reply's data into
 * an EBookCommentBean before it is emitted. This lets subscribers read getData() as that bean
 * rather than as the raw parsed payload.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class EBookCommentCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        return ReqNetUtils.getBookComment(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Uses the application's shared Gson instance, so the same settings apply here as
                // wherever else it is used.
                Gson gson = MyApplication.getGson();
                // Serialising getData() back to JSON and parsing it as EBookCommentBean rebuilds
                // the payload as the bean. A null payload becomes "null" and comes back as null.
                EBookCommentBean eBookCommentBean = gson.fromJson(gson.toJson(resultMessage.getData()), EBookCommentBean.class);
                // Overwrites the data in the same message, so the emitted object is the original
                // reply carrying the typed bean.
                resultMessage.setData(eBookCommentBean);
                return resultMessage;
            }

        });
    }
}
