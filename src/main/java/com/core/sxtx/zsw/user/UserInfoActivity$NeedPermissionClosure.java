/*
 * Holds the activity and join point in AroundClosure state; when the permission aspect proceeds,
 * run() calls the empty needPermissionBody and returns null.
 */
package com.core.sxtx.zsw.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$NeedPermissionClosure extends AroundClosure {
    public UserInfoActivity$NeedPermissionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UserInfoActivity.needPermissionBody((UserInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
