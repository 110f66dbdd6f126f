/*
 * Fills the give screen's balance label, the two inputs and the next button in the activity, and
 * routes button clicks to onViewClicked. unbind nulls those fields and removes the click listener,
 * and it throws if called a second time.
 */
package com.core.sxtx.zsw.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class GiveIntegralActivity_ViewBinding<T extends GiveIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the listener off the next button.
   */
  private View view2131755333;

  @UiThread
  public GiveIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntegralCanUse = Utils.findRequiredViewAsType(source, R.id.tv_integral_can_use, "field 'tvIntegralCanUse'", TextView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The button is found once and used twice: it is cast into btNext and it also gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131755333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegralCanUse = null;
    target.etIntegral = null;
    target.etPhone = null;
    target.btNext = null;

    // The listener is removed before the reference is dropped, so later clicks no longer reach the
    // unbound activity.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;

    this.target = null;
  }
}
