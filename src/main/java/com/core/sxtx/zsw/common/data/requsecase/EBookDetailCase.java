/*
 * Loads book details through ReqNetUtils.getBookDetails and converts each reply's data into an
 * EBookDetailBean. The ResultMessage that reaches subscribers is the same instance, with its data
 * swapped for the typed bean.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class EBookDetailCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        return ReqNetUtils.getBookDetails(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // The round trip through JSON text turns the payload's structure into
                // EBookDetailBean fields. Fields the bean lacks are dropped, and a null payload
                // stays null.
                EBookDetailBean eBookDetailBean = gson.fromJson(gson.toJson(resultMessage.getData()), EBookDetailBean.class);
                // Replaces the message's data in place; any later reader of this message sees the
                // bean, not the original payload.
                resultMessage.setData(eBookDetailBean);
                return resultMessage;
            }

        });
    }
}
