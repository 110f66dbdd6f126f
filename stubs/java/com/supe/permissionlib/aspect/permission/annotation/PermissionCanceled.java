/** Stand-in for permissionlib's @PermissionCanceled: marks the method called with a CancelModel when the user declines a request. */
package com.supe.permissionlib.aspect.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionCanceled {
}
