/** Stand-in for permissionlib's @PermissionDenied: marks the method called with a DenyModel when a permission is denied for good. */
package com.supe.permissionlib.aspect.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionDenied {
}
