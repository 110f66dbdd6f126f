/*
 * Two entry points send different requests but share callback(), so the view gets onSuccess or
 * onFail either way. The result body is never read: any delivered result counts as success.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BindCardCase;
import com.core.sxtx.zsw.common.data.requsecase.UpdateCardCase;
import com.core.sxtx.zsw.wallet.view.BindCardView;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;

import easymvp.AbstractPresenter;

public class BindBankCardPresenter extends AbstractPresenter<BindCardView> {

    /** Binds a new card. */
    public void requestData(BaseModelReq req) {
        new BindCardCase().execute(req, callback());
    }

    /** Replaces the card already bound. */
    public void updateCardCase(BaseModelReq req) {
        new UpdateCardCase().execute(req, callback());
    }

    private ResultCallBack<ResultMessage> callback() {
        // A fresh callback for each request. It holds no state and reports to whichever view is
        // attached when it fires.
        return new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached()) {
                    getView().onSuccess();
                }
            }

            @Override
            public void exception(Throwable e) {
                if (isViewAttached()) {
                    getView().onFail();
                }
            }
        };
    }
}
