/*
 * Callback with no arguments for a single triggered action.
 */
package com.core.sxtx.zsw.interfaces;

public interface MyClickListener {
	public void doSomething();
}
