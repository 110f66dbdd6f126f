/*
 * Callbacks through which a view receives bank card info and a deletion message.
 */
package com.core.sxtx.zsw.wallet.view;

import com.core.sxtx.zsw.bean.ModelBankCardInfo;

public interface BankCardView {

    void requestData(ModelBankCardInfo bankCardInfo);

    void deleteCard(String msg);
}
