/*
 * Single callback taking a message string; its method shares the interface's name.
 */
package com.core.sxtx.zsw.setting.view;

public interface SetSuggessView {

    void SetSuggessView(String msg);
}
