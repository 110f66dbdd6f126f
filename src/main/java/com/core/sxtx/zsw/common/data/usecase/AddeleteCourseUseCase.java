/*
 * Sends the caller's string map through HtpUtils.adddeleteCourse and passes each ResultMessage
 * through as received. The callBack argument is ignored.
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

public class AddeleteCourseUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
  @Inject
  public AddeleteCourseUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable Map<String, String> obj, ResultCallBack<ResultMessage> callBack) {
    // The mapping adds no conversion; returning the same object keeps the item type matching the
    // Flowable<ResultMessage> that interact must return.
    return HtpUtils.adddeleteCourse(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        return resultMessage;
      }
    });
  }
}
