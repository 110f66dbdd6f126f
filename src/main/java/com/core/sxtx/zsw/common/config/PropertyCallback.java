/*
 * A single callback with no arguments that signals only that an operation succeeded.
 */
package com.core.sxtx.zsw.common.config;

/**
 * 对于有些如用户头像等需要即时设置显示的设置可使用此回调
 */
public interface PropertyCallback {

	void onSuccess();
}
