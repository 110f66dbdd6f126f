/*
 * Sends the caller's string map through HtpUtils.bindBank and emits each ResultMessage as
 * received. The callBack argument is not used.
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

public class BindBankUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
  @Inject
  public BindBankUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable Map<String, String> obj, ResultCallBack<ResultMessage> callBack) {
    // Identity mapping: nothing in the result is parsed or replaced, so subscribers read the raw
    // data payload themselves.
    return HtpUtils.bindBank(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
          @Override
          public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
            return resultMessage;
          }
        }
    );
  }
}
