/*
 * Callback that receives the loaded user home data.
 */
package com.core.sxtx.zsw.userhome.view;

import com.core.sxtx.zsw.bean.UserHomeModel;

public interface IUserHomeView {
    void userHomeSuccess(UserHomeModel userHomeModel);
}
