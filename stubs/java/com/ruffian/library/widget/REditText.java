/** Stand-in for RWidgetHelper's REditText: a plain EditText whose getHelper() sets its background colour. */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {

    private final RBaseHelper<REditText> helper = new RBaseHelper<>(this);

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * The library's own XML attributes, which the real widget reads, are ignored here.
     */
    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<REditText> getHelper() {
        return helper;
    }
}
