/*
 * Callbacks receiving either a password-check result bean or a failure message.
 */
package com.core.sxtx.zsw.setting.view;

import com.core.sxtx.zsw.bean.CheckPswBean;

public interface CheckPswView {
    void checkpsw(CheckPswBean b);

    void checkfall(String msg);
}
