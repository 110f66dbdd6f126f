/*
 * Loads wallet info for display, and checks whether a card is bound so the view can choose where
 * to navigate. Both responses are re-parsed from the untyped data into typed models through a JSON
 * round trip. Wallet failures are silent, but card lookups always produce a navigation call.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ModelBankCardInfo;
import com.core.sxtx.zsw.bean.ModelWallet;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BankCardInfoCase;
import com.core.sxtx.zsw.common.data.requsecase.MyWalletCase;
import com.core.sxtx.zsw.wallet.view.MyWalletView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class MyWalletPresenter extends AbstractPresenter<MyWalletView> {

    public void requestWalletInfo() {
        new MyWalletCase().execute(ReqParmUtils.getWalletInfo(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Re-serialises the untyped data and parses it into ModelWallet; null data gives
                // null.
                ModelWallet wallet = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), ModelWallet.class);
                if (isViewAttached() && wallet != null) {
                    getView().requestWalletInfo(wallet);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * With no card bound the view is sent to bind one (cmd 1); with a card, cmd 2 and the caller's
     * bankType decide where it goes.
     */
    public void requestBankCardInfo(final int bankType) {
        new BankCardInfoCase().execute(ReqParmUtils.bankCardInfo(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ModelBankCardInfo card = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), ModelBankCardInfo.class);
                if (isViewAttached()) {
                    // If the data is null, or the parsed card has no cardinfo, the command is 1.
                    // Otherwise it is 2. bankType is passed through unchanged.
                    getView().intent2Activity(card == null || card.getCardinfo() == null ? 1 : 2, bankType);
                }
            }

            @Override
            public void exception(Throwable e) {
                if (isViewAttached()) {
                    // A failed lookup is treated as having no card, so cmd 1 is sent.
                    getView().intent2Activity(1, bankType);
                }
            }
        });
    }
}
