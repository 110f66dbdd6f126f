package com.core.sxtx.zsw.common.widget.bookpage.bean;

import android.graphics.Rect;

/**
 * 批注标记: the notation id and, once drawn, the tap area of its badge.
 */
public class NotationBean {
    public int id;
    public Rect rect;
}
