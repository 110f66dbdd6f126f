/** Stand-in for permissionlib's @Permission: the permissions a method needs and the request code reported back. */
package com.supe.permissionlib.aspect.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    String[] value();

    int requestCode() default 0;
}
