/*
 * Sends a withdrawal request for the given amount. Any delivered result is reported to the view as
 * success. Failures reach the user only as a toast.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.WithdrawCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.wallet.view.TransAccountView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class TransAccountPresenter extends AbstractPresenter<TransAccountView> {

    public void withdrawData(String withdrawalsmoney) {
        new WithdrawCase().execute(ReqParmUtils.withdrawData(withdrawalsmoney), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached()) {
                    getView().withdrawSuccess();
                }
            }

            @Override
            public void exception(Throwable e) {
                // Only an AppException shows its info as a toast. Other errors are silent, and the
                // view is never told of a failure.
                if (e instanceof AppException) ToastUtils.showShort(((AppException) e).info);
            }
        });
    }
}
