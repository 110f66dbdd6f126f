/*
 * Dagger qualifier that tells Context bindings apart by a string value, which defaults to
 * "Application" when omitted.
 */
package com.core.sxtx.zsw.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 用于区分Context类型
 */
@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default "Application";
}
