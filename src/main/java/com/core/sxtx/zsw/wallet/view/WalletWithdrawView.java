/*
 * Single callback through which a view receives a withdrawal record list.
 */
package com.core.sxtx.zsw.wallet.view;

import com.core.sxtx.zsw.bean.ModelWithdrawList;

public interface WalletWithdrawView {

    void requestData(ModelWithdrawList walletWithdrawList);

}
