/*
 * Single-method callback that receives the View which was clicked.
 */
package com.core.sxtx.zsw.common.widget.movebutton.impl;

import android.view.View;

public interface OnMenuClickListener {


    /**
     * @param viewId 被点击的控件
     */
    void onClick(View viewId);
}
