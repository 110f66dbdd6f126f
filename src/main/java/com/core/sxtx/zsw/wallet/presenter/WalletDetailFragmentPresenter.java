/*
 * Requests one page of wallet records, re-parses the untyped data into ModelWalletDetailList
 * through JSON, and passes it to the view while the view is attached.
 */
package com.core.sxtx.zsw.wallet.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ModelWalletDetailList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.WalletDetailCase;
import com.core.sxtx.zsw.wallet.view.WalletDetailView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class WalletDetailFragmentPresenter extends AbstractPresenter<WalletDetailView> {

    /**
     * Fixed page size sent with every request.
     */
    private static final int PAGE_SIZE = 10;

    public void getWalletDetails(int page) {
        // page is forwarded unchanged; whether it starts at 0 or 1 is decided by the caller and
        // the request builder.
        new WalletDetailCase().execute(ReqParmUtils.getWalletDatil(page, PAGE_SIZE), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ModelWalletDetailList list = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result.getData()), ModelWalletDetailList.class);
                if (isViewAttached() && list != null) {
                    getView().requestWalletDetail(list);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
