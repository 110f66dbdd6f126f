/*
 * Success and failure callbacks, neither carrying data, for a card-binding view.
 */
package com.core.sxtx.zsw.wallet.view;

public interface BindCardView {

    void onSuccess();

    void onFail();
}
