package com.core.sxtx.zsw.common.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性注解,所有需要存在本地的属性在声名时可注解为@Property
 */
@Target(value = ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)

public @interface Property {

	/**
	 * 设置对应的properties文件key值,以便用于恢复上次设置的值
	 */
	String value() default "";
}
