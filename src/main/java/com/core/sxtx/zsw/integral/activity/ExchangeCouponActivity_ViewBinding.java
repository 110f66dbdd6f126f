/*
 * Fills the exchange screen's view fields in the activity and routes taps on the exchange button
 * to onViewClicked; unbind undoes both. Each view is looked up as required by its id, and unbind
 * may run only once per binding.
 */
package com.core.sxtx.zsw.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class ExchangeCouponActivity_ViewBinding<T extends ExchangeCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the exchange button.
   */
  private View view2131755547;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler_coupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recycler_coupon'", RecyclerView.class);
    target.tv_available_integral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tv_available_integral'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    view2131755547 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not start
    // two exchanges.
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
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_coupon = null;
    target.tv_available_integral = null;
    target.tv_integral = null;

    view2131755547.setOnClickListener(null);
    view2131755547 = null;

    this.target = null;
  }
}
