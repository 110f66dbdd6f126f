/*
 * Sends an address request built from a BaseModelReq and returns the server's ResultMessage
 * unchanged. Whether it creates a new address or updates an existing one depends on the type fixed
 * at construction.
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

public class AddAddressUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {

  /**
   * Set once in the constructor and compared against NEW_ADDRESS in interact, so a given instance
   * always takes the same branch.
   */
  private int mType;

  public static int NEW_ADDRESS = 0;
  public static int UPDATE_ADDRESS = 1;

  @Inject
  public AddAddressUseCase(int type) {
    mType = type;
  }

  @Override
  protected Flowable<ResultMessage> interact(@Nullable BaseModelReq obj, ResultCallBack<ResultMessage> callBack) {
    // Only the value 0 (NEW_ADDRESS) selects newAddress. Any other value, such as 1
    // (UPDATE_ADDRESS) or even 5, falls through to updateAddress.
    if (mType == NEW_ADDRESS)
      return ReqNetUtils.newAddress(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
        @Override
        public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
          return resultMessage;
        }
      });
    else {
      return ReqNetUtils.updateAddress(obj).map(new DefaultFunction<ResultMessage, ResultMessage>() {
        @Override
        public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
          return resultMessage;
        }
      });
    }
  }
}
