/*
 * Callback reporting whether an edit field currently holds any text.
 */
package com.core.sxtx.zsw.interfaces;

public interface IEditTextChangeListener {
    void textChange(boolean hasText);
}
