/*
 * Fetches addresses via ReqNetUtils.getAddress using the given BaseModelReq and emits the
 * ResultMessage without converting its data. The callBack argument is unused.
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

public class AddressManagerUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {
  @Inject
  public AddressManagerUseCase() {
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable BaseModelReq obj, ResultCallBack<ResultMessage> callBack) {
    // Data stays in the form ReqNetUtils produced. Unlike the use cases here that re-parse data
    // with Gson, any typed reading of the entries is left to the subscriber.
    return ReqNetUtils.getAddress(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
          @Override
          public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
            return resultMessage;
          }
        }
    );
  }
}
