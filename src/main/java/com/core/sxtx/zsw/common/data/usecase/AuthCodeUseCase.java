/*
 * Requests an auth code via ReqNetUtils.getAuthCode with the given BaseModelReq and emits each
 * ResultMessage unchanged. The callBack argument is not read.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AuthCodeUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
  @Inject
  public AuthCodeUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable BaseModelReq obj, ResultCallBack<ResultMessage> callBack) {
    // Identity mapping: the result object passes through with its data untouched, so subscribers
    // interpret the payload themselves.
    return ReqNetUtils.getAuthCode(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        return resultMessage;
      }
    });
  }
}
