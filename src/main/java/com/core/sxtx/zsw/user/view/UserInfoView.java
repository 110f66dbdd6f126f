/*
 * Receives the choice dictionaries and the uploaded avatar URL from UserInfoPresenter.
 */
package com.core.sxtx.zsw.user.view;

import com.core.sxtx.zsw.bean.UserListBean;

public interface UserInfoView {

    void getuserlistSuccess(UserListBean userListBean);

    void uploadSuccess(String img);
}
