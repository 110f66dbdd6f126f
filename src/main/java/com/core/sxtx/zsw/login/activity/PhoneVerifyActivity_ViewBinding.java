/*
 * Connects PhoneVerifyActivity's view fields, including the clear icon, to views found in a source
 * view. It routes clicks on the get-code control and the next button to onViewClicked. unbind
 * nulls the fields and removes both listeners, and works once per binding.
 */
package com.core.sxtx.zsw.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class PhoneVerifyActivity_ViewBinding<T extends PhoneVerifyActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what blocks a second unbind.
     */
    protected T target;

    /**
     * Kept so the listeners can be removed after the target's fields are cleared; only the two
     * clickable views are stored.
     */
    private View view2131755332;

    private View view2131755333;

    @UiThread
    public PhoneVerifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The clear icon is bound as a field only; no click handler is attached to it here.
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view2131755332 = view;
        // Repeat taps are ignored until the main thread re-enables the debouncer, so one burst of
        // taps starts TimeCount once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view2131755333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.ivClear = null;
        target.etAuthCode = null;
        target.tvGetCode = null;
        target.btNext = null;

        // Clearing the listeners breaks the path from the views back to the activity through the
        // anonymous classes.
        view2131755332.setOnClickListener(null);
        view2131755332 = null;
        view2131755333.setOnClickListener(null);
        view2131755333 = null;

        this.target = null;
    }
}
