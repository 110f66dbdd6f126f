/*
 * Callback through which the register presenter hands the registered user to its screen.
 */
package com.core.sxtx.zsw.register.view;

import com.core.sxtx.zsw.bean.UserInfo;

public interface RegisterView {
    void registerSuccess(UserInfo userInfo);
}
