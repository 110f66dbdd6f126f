/*
 * Drives coin purchase for IPayView. wechatPay or aliPay creates an order for a coin product, and
 * payResult later asks the server for that order's outcome by its number. Each call runs a new use
 * case, and a reply with data is cast to the bean the matching view method takes. Null data, a
 * detached view or an error ends with no view call at all.
 */
package com.core.sxtx.zsw.zskou.presenter;

import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.ALiPayApiCase;
import com.core.sxtx.zsw.common.data.requsecase.RechargeResultApiCase;
import com.core.sxtx.zsw.common.data.requsecase.WeChatPayApiCase;
import com.core.sxtx.zsw.common.pay.PayBean;
import com.core.sxtx.zsw.common.pay.WeChatBean;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.view.IPayView;

import easymvp.AbstractPresenter;

public class PayPresenter extends AbstractPresenter<IPayView> {

    /** Creates a WeChat order for the coin product coinId. */
    public void wechatPay(int coinId) {
        // The WeChat order is built with aliPayPram too, so both providers send the same
        // parameters and differ only in the use case.
        new WeChatPayApiCase().execute(ReqParmUtils.aliPayPram(coinId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached() && result.getData() != null) {
                    // The reply's data is cast to WeChatBean here and to PayBean for Alipay, so
                    // each use case must return its own bean type.
                    getView().wechatSuccess((WeChatBean) result.getData());
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /** Creates an Alipay order for the coin product coinId. */
    public void aliPay(int coinId) {
        new ALiPayApiCase().execute(ReqParmUtils.aliPayPram(coinId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached() && result.getData() != null) {
                    getView().aliPaySuccess((PayBean) result.getData());
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /** Asks the server how the order orderNumber was paid. */
    public void payResult(String orderNumber) {
        // Only the order number is sent. The outcome comes back as a PayResultModel for
        // rechargeResult.
        new RechargeResultApiCase().execute(ReqParmUtils.rechargeResult(orderNumber), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                if (isViewAttached() && result.getData() != null) {
                    getView().rechargeResult((PayResultModel) result.getData());
                }
            }

            // As in the order calls, an error gives the view no callback.
            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
