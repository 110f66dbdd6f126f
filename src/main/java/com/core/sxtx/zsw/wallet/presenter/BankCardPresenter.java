/*
 * Runs two requests through request-case objects with callbacks. Card info is re-parsed into
 * ModelBankCardInfo, and the view is updated only while it is attached. Card info failures are
 * dropped. Unbinding always reports "1" or "0", including on failure.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ModelBankCardInfo;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BankCardInfoCase;
import com.core.sxtx.zsw.common.data.requsecase.DeleteCardCase;
import com.core.sxtx.zsw.wallet.view.BankCardView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class BankCardPresenter extends AbstractPresenter<BankCardView> {

    public void requestData() {
        new BankCardInfoCase().execute(ReqParmUtils.bankCardInfo(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // The untyped data is written back to JSON and parsed into the typed model. Null
                // data becomes the JSON text null, which parses to null.
                ModelBankCardInfo card = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), ModelBankCardInfo.class);
                // A null card or a detached view means the view is not updated.
                if (isViewAttached() && card != null) {
                    getView().requestData(card);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * The view hears the server's answer: "1" when the card was unbound, else "0".
     */
    public void requestDeleteCard(int id, int userid) {
        new DeleteCardCase().execute(ReqParmUtils.deleteCard(id, userid), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached()) {
                    // String.valueOf turns null data into the text "null", which maps to "0" like
                    // any other value but "1".
                    getView().deleteCard("1".equals(String.valueOf(result.getData())) ? "1" : "0");
                }
            }

            @Override
            public void exception(Throwable e) {
                if (isViewAttached()) {
                    // A failed request reports "0", the same as a refused unbind.
                    getView().deleteCard("0");
                }
            }
        });
    }
}
