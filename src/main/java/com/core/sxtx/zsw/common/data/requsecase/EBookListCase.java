/*
 * Requests a book list through ReqNetUtils.getBookList and re-types each reply's data as an
 * EBookBean. The message is emitted with that bean in place of the raw payload.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class EBookListCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        return ReqNetUtils.getBookList(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {

            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Takes the Gson instance held by MyApplication, so this conversion follows its
                // configuration.
                Gson gson = MyApplication.getGson();
                // The payload is written to JSON and read back as EBookBean, which is the list
                // bean even though the variable carries a detail name. A null payload yields null.
                EBookBean eBookDetailBean = gson.fromJson(gson.toJson(resultMessage.getData()), EBookBean.class);
                // The bean replaces the payload inside the same message that is then returned
                // downstream.
                resultMessage.setData(eBookDetailBean);
                return resultMessage;
            }

        });
    }
}
