/*
 * Callbacks for a successful withdrawal and for navigation by a command code.
 */
package com.core.sxtx.zsw.wallet.view;

public interface TransAccountView {

    void withdrawSuccess();

    void intent2Activity(int cmd);
}
