/*
 * Single callback through which a view receives a wallet detail list.
 */
package com.core.sxtx.zsw.wallet.view;

import com.core.sxtx.zsw.bean.ModelWalletDetailList;

public interface WalletDetailView {

    void requestWalletDetail(ModelWalletDetailList walletDetailList);

}
