/*
 * Connects the points screen's layout to its fields and click handler. The constructor looks up
 * each required view by id, assigns it to the target, and wires the three action rows to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the target's fields
 * and the rows' listeners, and it can run only once.
 */
package com.core.sxtx.zsw.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class MyIntegralActivity_ViewBinding<T extends MyIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable rows so unbind can remove the listeners set here. The
   * rules row is bound without a listener here because the activity sets its own in onCreate.
   */
  private View view2131755701;

  private View view2131755702;

  private View view2131755703;

  @UiThread
  public MyIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // the layout, instead of leaving the field null.
    target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'tvIntegralTotal'", TextView.class);
    target.tvIntegralCanUse = Utils.findRequiredViewAsType(source, R.id.tv_integral_can_use, "field 'tvIntegralCanUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_coupon, "field 'llExchangeCoupon' and method 'onViewClicked'");
    target.llExchangeCoupon = Utils.castView(view, R.id.ll_exchange_coupon, "field 'llExchangeCoupon'", LinearLayout.class);
    view2131755701 = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked once, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presented, "field 'llPresented' and method 'onViewClicked'");
    target.llPresented = Utils.castView(view, R.id.ll_presented, "field 'llPresented'", LinearLayout.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_integral_des = Utils.findRequiredViewAsType(source, R.id.rl_integral_des, "field 'rl_integral_des'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    view2131755703 = view;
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
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegralTotal = null;
    target.tvIntegralCanUse = null;
    target.llExchangeCoupon = null;
    target.llPresented = null;
    target.rl_integral_des = null;
    target.llWithdraw = null;

    // Listeners are removed before the references are dropped, and the target is released last, so
    // the binding keeps no view or activity alive.
    view2131755701.setOnClickListener(null);
    view2131755701 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;

    this.target = null;
  }
}
