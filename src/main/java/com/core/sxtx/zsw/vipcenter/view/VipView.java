/*
 * Callbacks that VipPresenter uses to deliver member info and its detail records as JSON strings.
 */
package com.core.sxtx.zsw.vipcenter.view;

public interface VipView {

    void getInfoSuccess(String data);

    void getDetalSuccess(String data);
}
