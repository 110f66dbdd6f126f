/*
 * Reports the main initialisation result: the user bean on success, or failure.
 */
package com.core.sxtx.zsw.home.view;

import com.core.sxtx.zsw.bean.MainUserBean;

public interface MainView {

    void initSuccess(MainUserBean bean);

    void initFail();

}
