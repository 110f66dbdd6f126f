/*
 * Callbacks the login presenter invokes after successful login, code request or user fetch.
 */
package com.core.sxtx.zsw.login.view;

import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.UserInfo;

public interface LoginView {
    void loginSuccess(UserInfo data);

    void authCodeSuccess();

    void initSuccess(MainUserBean data);
}
