/*
 * Callback reporting a touch at an integer position.
 */
package com.core.sxtx.zsw.interfaces;

public interface ResponseOnTouch {
    void onTouchResponse(int position);
}
