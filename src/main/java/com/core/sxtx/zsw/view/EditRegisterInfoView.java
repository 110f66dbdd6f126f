/*
 * Callbacks a view implements to receive upload, update and option-data results.
 */
package com.core.sxtx.zsw.view;

import com.core.sxtx.zsw.bean.OptionData;

public interface EditRegisterInfoView {
    void  uploadFileSuccess();
    void  updateDataSuccess();
    void  optionDataSuccess(OptionData data);

}
