/*
 * Requests one page of withdrawal records and parses them into ModelWithdrawList with the same
 * JSON round trip. The result goes to the view only while it is attached.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ModelWithdrawList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.WalletWithdrawCase;
import com.core.sxtx.zsw.wallet.view.WalletWithdrawView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class WalletWithdrawPresenter extends AbstractPresenter<WalletWithdrawView> {

    private static final int PAGE_SIZE = 10;

    public void getWithdrawDetails(int page) {
        // Builds its parameters with the same helper as the detail list, but sends them through a
        // different request case.
        new WalletWithdrawCase().execute(ReqParmUtils.getWalletDatil(page, PAGE_SIZE), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ModelWithdrawList list = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), ModelWithdrawList.class);
                if (isViewAttached() && list != null) {
                    getView().requestData(list);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
