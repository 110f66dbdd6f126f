/*
 * Callbacks a phone-change screen receives: code sent, change done, number taken.
 */
package com.core.sxtx.zsw.setting.view;

public interface ChangePhoneView {
    void getCodeSuccess();

    void changePhoneSuccess();

    void changePhoneSuccess(int vipFlag);

    void phoneExist();//手机号已存在
}
