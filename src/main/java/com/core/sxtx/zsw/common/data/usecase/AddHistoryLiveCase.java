/*
 * Posts a live-history record via ReqNetUtils.addLiveHistory. Before the response reaches
 * subscribers, its untyped data is rewritten into a LiveUrlBean, so callers can read typed fields
 * from getData().
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveUrlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class AddHistoryLiveCase extends BaseUseCase<ResultMessage, BaseModelReq> {
  @Override
  protected Flowable<ResultMessage> interact(@Nullable BaseModelReq obj, ResultCallBack<ResultMessage> callBack) {
    return ReqNetUtils.addLiveHistory(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        // Round-trips the data through JSON: the shared Gson serializes the generic value and
        // parses it again as LiveUrlBean, matching fields by JSON name. The same ResultMessage
        // object is modified and returned, and an exception thrown here ends the stream with an
        // error instead of an item.
        Gson gson = MyApplication.getGson();
        LiveUrlBean liveUrlBean = gson.fromJson(gson.toJson(resultMessage.getData()), LiveUrlBean.class);
        resultMessage.setData(liveUrlBean);
        return resultMessage;
      }
    });
  }
}
