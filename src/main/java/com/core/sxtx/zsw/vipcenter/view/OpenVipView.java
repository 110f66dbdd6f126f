/*
 * Callbacks that OpenVipPresenter uses to deliver the price list and the pay password check, each
 * as success or failure.
 */
package com.core.sxtx.zsw.vipcenter.view;

import com.core.sxtx.zsw.common.rx.AppException;

public interface OpenVipView {

    void getPriceList(String data);

    void getPriceListFail();

    void PayCheckSuccess(String data);

    void PayCheckFial(AppException appException);
}
