/*
 * Single callback told of a completed password reset, given a phone string.
 */
package com.core.sxtx.zsw.setting.view;

public interface ResetPasswordView {
    void resetPasswordSuccess(String phone);
}
