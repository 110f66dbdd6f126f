/*
 * Holds one drawn character: its value, the index of its line, its drawing x and y, and the four
 * corner points of its box. toString prints only the top-left and bottom-right corners.
 */
package com.core.sxtx.zsw.common.widget.bookpage.bean;

import android.graphics.Point;

/**
 * 页面上的一个字及其四角坐标，用于文字选择。
 */
public class ShowChar {
    public char charData;
    // 所在行
    public int id;
    public float x;
    public float y;
    public Point TopLeftPosition;
    public Point TopRightPosition;
    public Point BottomLeftPosition;
    public Point BottomRightPosition;

    @Override
    public String toString() {
        return "ShowChar{" + charData + ", x=" + x + ", y=" + y
                + ", topLeft=" + TopLeftPosition + ", bottomRight=" + BottomRightPosition + "}";
    }
}
