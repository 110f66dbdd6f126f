/** Stand-in for RWidgetHelper's RBaseHelper: changes the normal background colour of its view, keeping a shaped background's shape. */
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {

    protected final T mView;

    public RBaseHelper(T view) {
        this.mView = view;
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        Drawable background = mView.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) background.mutate();
            shape.setColor(color);
            mView.setBackground(shape);
        } else {
            mView.setBackgroundColor(color);
        }
        return this;
    }
}
