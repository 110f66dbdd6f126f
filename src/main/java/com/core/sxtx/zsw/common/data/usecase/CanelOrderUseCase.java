/*
 * Sends the caller's string map through HtpUtils.canelpay and emits each ResultMessage unchanged.
 * The callBack argument is ignored.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CanelOrderUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
  @Inject
  public CanelOrderUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable Map<String, String> obj, ResultCallBack<ResultMessage> callBack) {
    // The mapping returns the same object, so the data payload stays in the form the request
    // produced.
    return HtpUtils.canelpay(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        return resultMessage;
      }
    });
  }
}
