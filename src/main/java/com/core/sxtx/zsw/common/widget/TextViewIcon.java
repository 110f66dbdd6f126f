/*
 * A text view that swaps in the application's shared icon font whenever it is built, so characters
 * set as its text are drawn as glyphs from that font.
 */
package com.core.sxtx.zsw.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.core.sxtx.zsw.MyApplication;

/**
 * 功能：字体图标
 */

public class TextViewIcon extends AppCompatTextView {
    public TextViewIcon(Context context) {
        super(context);
        init(context);
    }

    public TextViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this after super has applied XML attributes and styles, so this
     * typeface replaces any font those set.
     */
    private void init(Context context) {
        Typeface iconfont = MyApplication.getIconfont(context);
        setTypeface(iconfont);
    }
}
