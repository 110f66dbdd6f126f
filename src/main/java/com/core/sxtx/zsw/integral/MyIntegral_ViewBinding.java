/*
 * Binds the layout of the MyIntegral screen. Five target fields (a recycler view and four text
 * views) are filled, and two of those text views are also clickable. Two more clickable views, the
 * back view and the send-points text, get listeners but no target field. All four clicks go
 * through debouncing listeners to onViewClick. unbind clears the fields, removes the four
 * listeners and drops the target, and a second call throws.
 */
package com.core.sxtx.zsw.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class MyIntegral_ViewBinding<T extends MyIntegral> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can clear the listener set on it.
   */
  private View view2131755604;

  private View view2131755599;

  private View view2131755594;

  private View view2131755603;

  @UiThread
  public MyIntegral_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler_integral = Utils.findRequiredViewAsType(source, R.id.recycler_integral, "field 'recycler_integral'", RecyclerView.class);
    target.tv_integral_number = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tv_integral_number'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_integral, "field 'tv_look_integral' and method 'onViewClick'");
    target.tv_look_integral = Utils.castView(view, R.id.tv_look_integral, "field 'tv_look_integral'", TextView.class);
    view2131755604 = view;
    // Debouncing collapses rapid repeated taps into one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_change, "field 'tv_integral_change' and method 'onViewClick'");
    target.tv_integral_change = Utils.castView(view, R.id.tv_integral_change, "field 'tv_integral_change'", TextView.class);
    view2131755599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back view and the send text view get only a click listener; the target has no field for
    // them, so only this binding holds their references.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_integral, "method 'onViewClick'");
    view2131755603 = view;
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
    T target = this.target;
    // A repeated call on a cleared binding throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_integral = null;
    target.tv_integral_number = null;
    target.tv_total_number = null;
    target.tv_look_integral = null;
    target.tv_integral_change = null;

    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755599.setOnClickListener(null);
    view2131755599 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755603.setOnClickListener(null);
    view2131755603 = null;

    this.target = null;
  }
}
