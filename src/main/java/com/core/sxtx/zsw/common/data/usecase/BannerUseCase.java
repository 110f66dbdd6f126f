/*
 * Loads banners via HtpUtils.liveBanner and emits each ResultMessage unchanged, with no conversion
 * of its data.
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

public class BannerUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
  @Inject
  public BannerUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable Map<String, String> obj, ResultCallBack<ResultMessage> callBack) {
    // liveBanner takes no arguments, so the obj map and callBack are both ignored, and passing
    // null behaves the same as passing any map.
    return HtpUtils.liveBanner().map(new DefaultFunction<ResultMessage, ResultMessage>() {
      @Override
      public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
        return resultMessage;
      }
    });
  }
}
