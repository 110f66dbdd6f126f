/*
 * Callback taking the chosen option bean from OptionData.
 */
package com.core.sxtx.zsw.interfaces;

import com.core.sxtx.zsw.bean.OptionData;

public interface OnSelectItemListener {
	public void doSomething(OptionData.OptionBean position);
}
