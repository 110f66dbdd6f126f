/*
 * Callbacks for setting a pay password (boolean or failure message) and checking one.
 */
package com.core.sxtx.zsw.setting.view;

import com.core.sxtx.zsw.common.pay.PayPwdBean;

public interface PayPwdView {
    void setPayPwdResult(boolean setPayPwdState);

    void checkPayPwdResult(PayPwdBean payPwdBean);

    void setPayPwdFail(String msg);
}
