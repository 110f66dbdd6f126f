/*
 * Sends a purchase request via ReqNetUtils.buyLive with the given BaseModelReq. Before emitting,
 * it replaces the response's untyped data with a PayResultModel, so subscribers read typed fields
 * from getData().
 */
package com.core.sxtx.zsw.common.data.usecase;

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

public class BuyLiveUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
  @Override
  protected Flowable<ResultMessage> interact(@Nullable BaseModelReq obj, ResultCallBack<ResultMessage> callBack) {
    return ReqNetUtils.buyLive(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        // Converts by round trip: the shared Gson serializes the generic data to JSON and parses
        // it as PayResultModel, matching fields by JSON name. The same ResultMessage is modified
        // and returned, and a parse failure ends the stream with an error.
        Gson gson = MyApplication.getGson();
        PayResultModel payResultModel = gson.fromJson(gson.toJson(resultMessage.getData()), PayResultModel.class);
        resultMessage.setData(payResultModel);
        return resultMessage;
      }
    });
  }
}
