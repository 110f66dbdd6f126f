/*
 * Binds HomeActivity's view: the constructor finds tv_home_type in the source view, stores it in
 * the activity's field, and gives it a debounced click listener that forwards to onViewClick.
 * unbind undoes each step and clears the target. It must be called at most once per binding.
 */
package com.core.sxtx.zsw.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    private View homeTypeClickView;

    @UiThread
    public HomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, with a message naming both the field and
        // the click method.
        view = Utils.findRequiredView(source, R.id.tv_home_type, "field 'tv_home_type' and method 'onViewClick'");
        target.tv_home_type = Utils.castView(view, R.id.tv_home_type, "field 'tv_home_type'", TextView.class);
        // Kept so unbind can detach the listener after the target's field has been cleared.
        homeTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // target is set to null at the end of unbind, so a second call reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");



        target.tv_home_type = null;


        homeTypeClickView.setOnClickListener(null);
        homeTypeClickView = null;


        this.target = null;

    }
}
