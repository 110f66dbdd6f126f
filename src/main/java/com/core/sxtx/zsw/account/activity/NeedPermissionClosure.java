/*
 * Closure passed to PermissionAspect; running it calls IdentityVerifyActivity's chooser body with
 * the activity and join point stored in its state array.
 */
package com.core.sxtx.zsw.account.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NeedPermissionClosure extends AroundClosure {
  public NeedPermissionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    IdentityVerifyActivity.needPermission_aroundBody0((IdentityVerifyActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
