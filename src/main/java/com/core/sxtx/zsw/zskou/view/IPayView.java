/*
 * Callbacks through which PayPresenter hands the screen the WeChat order, the Alipay order and a
 * recharge outcome, each only when a reply carries data.
 */
package com.core.sxtx.zsw.zskou.view;

import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.common.pay.PayBean;
import com.core.sxtx.zsw.common.pay.WeChatBean;

public interface IPayView {

    void wechatSuccess(WeChatBean bean);

    void aliPaySuccess(PayBean payBean);

    void rechargeResult(PayResultModel payResultModel);
}
