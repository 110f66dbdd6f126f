/*
 * Binds NewAddressActivity's form fields and toggle to views in its layout, sends clicks on
 * tv_address and tv_submit to onViewClicked, and undoes all of this in unbind. Every lookup is
 * required, so a missing view, or one of the wrong type, fails in the constructor rather than
 * later. Both click targets are kept in fields so that unbind can remove their listeners. target
 * is cleared last, and a second unbind throws.
 */
package com.core.sxtx.zsw.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.ToggleView;

public class NewAddressActivity_ViewBinding<T extends NewAddressActivity> implements Unbinder {
  protected T target;

  private View view2131755723;

  private View view2131755730;

  @UiThread
  public NewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_address is both a bound field and a click target, so one lookup is cast for the field and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131755723 = view;
    // Debounced, so repeated quick taps on the region label reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressInfo = Utils.findRequiredViewAsType(source, R.id.et_address_info, "field 'etAddressInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // Same pattern as tv_address: one lookup serves both the field and the submit click listener.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle gets no click handler here; the activity listens to its state changes through
    // setOnStateChangedListener.
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.toggle_default_address, "field 'defaultAddress'", ToggleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressInfo = null;
    target.tvSubmit = null;
    target.defaultAddress = null;

    // Listeners are removed before the saved views are dropped, so that no click can reach the
    // cleared target.
    view2131755723.setOnClickListener(null);
    view2131755723 = null;
    view2131755730.setOnClickListener(null);
    view2131755730 = null;

    this.target = null;
  }
}
