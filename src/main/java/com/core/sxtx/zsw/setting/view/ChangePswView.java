/*
 * Callbacks reporting a password change outcome, with a message on success only.
 */
package com.core.sxtx.zsw.setting.view;

public interface ChangePswView {
    void changeSuccess(String msg);
    void changeError();
}
