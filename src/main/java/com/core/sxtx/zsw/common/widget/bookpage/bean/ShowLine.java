/*
 * Groups the characters of one drawn line with that line's height. getLineData rebuilds the text
 * in list order.
 */
package com.core.sxtx.zsw.common.widget.bookpage.bean;

import java.util.List;

/**
 * 页面上的一行字。
 */
public class ShowLine {
    public List<ShowChar> CharsData;
    public float lintHeight;

    /**
     * 该行的文字
     */
    public String getLineData() {
        StringBuilder sb = new StringBuilder();
        // A null character list gives an empty string rather than an exception.
        if (CharsData != null) {
            for (ShowChar c : CharsData) {
                sb.append(c.charData);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getLineData();
    }
}
