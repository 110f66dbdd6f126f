/*
 * Receives a profile change's parsed answer from ChangInfoPresenter.
 */
package com.core.sxtx.zsw.user.view;

import com.core.sxtx.zsw.bean.ChangInfoBean;

public interface ChangInfoView {

    void ChangInfoSuccess(ChangInfoBean changInfoBean);
}
