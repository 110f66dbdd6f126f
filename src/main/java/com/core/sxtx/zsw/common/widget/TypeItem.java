/*
 * A LinearLayout subclass whose one- and two-argument constructors chain to the three-argument
 * one, passing null attributes and a default style of 0 where missing.
 */
package com.core.sxtx.zsw.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TypeItem extends LinearLayout {
    public TypeItem(Context context) {
        // Chaining means the setup in the three-argument constructor runs for every way the view
        // is created.
        this(context,null);
    }

    public TypeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TypeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        inflate(context, 0, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
