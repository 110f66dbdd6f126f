/*
 * Wraps the activity and its join point as AroundClosure state so the permission aspect can run
 * the image chooser body through run() once it proceeds.
 */
package com.core.sxtx.zsw.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$InitDialogChooseImageClosure extends AroundClosure {
    public UserInfoActivity$InitDialogChooseImageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoActivity.initDialogChooseImageBody((UserInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
