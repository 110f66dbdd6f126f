/*
 * Requests types via HtpUtils.allType. It then replaces the response data with a typed ArrayList
 * of HomeTypeBean taken from the data's "types" field, so subscribers receive a list rather than a
 * raw map.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.HomeTypeBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AlltypeUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
  @Inject
  public AlltypeUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable Map<String, String> obj, ResultCallBack<ResultMessage> callBack) {
    return HtpUtils.allType(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        // An anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<HomeTypeBean>>() {
        }.getType();
        Gson gson = MyApplication.getGson();
        // Expects data to be a Gson LinkedTreeMap; for example, {"types":[{…},{…}]} becomes a
        // two-element list. Any other data type throws ClassCastException and ends the stream with
        // an error, and a missing "types" key serializes to "null" and leaves data null.
        resultMessage.setData((gson).fromJson(gson.toJson(((LinkedTreeMap) resultMessage.getData()).get("types")), listType));
        return resultMessage;
      }
    });
  }
}
