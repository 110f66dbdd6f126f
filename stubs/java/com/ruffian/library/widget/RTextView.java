/** Stand-in for RWidgetHelper's RTextView: a plain TextView whose getHelper() sets its background colour. */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {

    private final RBaseHelper<RTextView> helper = new RBaseHelper<>(this);

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * The library's own XML attributes, which the real widget reads, are ignored here.
     */
    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RBaseHelper<RTextView> getHelper() {
        return helper;
    }
}
