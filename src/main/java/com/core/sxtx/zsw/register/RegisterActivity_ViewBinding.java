/*
 * Connects RegisterActivity's view fields to views found by id in a source view, and routes clicks
 * on three views to the activity's onViewClicked. The constructor fills the fields and sets the
 * click listeners. unbind reverses both and marks the binding as spent.
 */
package com.core.sxtx.zsw.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept so unbind can remove the click listeners it set on the same views.
   */
  private View view2131755332;

  private View view2131755828;

  private View view2131755830;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error thrown when the id is not
    // found in source.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131755332 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // rapid double tap on get-code causes a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register_next, "field 'btRegisterNext' and method 'onViewClicked'");
    target.btRegisterNext = Utils.castView(view, R.id.bt_register_next, "field 'btRegisterNext'", Button.class);
    view2131755828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.check_box_use_protocol = Utils.findRequiredViewAsType(source, R.id.check_box_use_protocol, "field 'check_box_use_protocol'", CheckBox.class);
    // The protocol link has a click handler but no field, so it is only looked up for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_register_xieyi, "method 'onViewClicked'");
    view2131755830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity holding no references to the views.
    target.etPhone = null;
    target.etPassword = null;
    target.etAuthCode = null;
    target.tvGetCode = null;
    target.btRegisterNext = null;
    target.check_box_use_protocol = null;

    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    view2131755828.setOnClickListener(null);
    view2131755828 = null;
    view2131755830.setOnClickListener(null);
    view2131755830 = null;

    this.target = null;
  }
}
