/*
 * Callbacks from the address presenter to its screen: list loaded, delete done, region picked.
 */
package com.core.sxtx.zsw.address.view;

import com.core.sxtx.zsw.bean.ResultMessage;

public interface AddressView {

    void getAddress(ResultMessage addressBean);

    void deleteAddressSuccess();

    void chooseArea(String provinceName, String cityName,String areaName);
}
