/*
 * Wallet view callbacks: receive wallet data, and navigate by command and type.
 */
package com.core.sxtx.zsw.wallet.view;

import com.core.sxtx.zsw.bean.ModelWallet;

public interface MyWalletView {
    void requestWalletInfo(ModelWallet wallet);

    void intent2Activity(int cmd, int type);
}
