/*
 * Binds the coupon activity's views to its fields and sends clicks on two of them to the
 * activity's single click handler. The constructor looks up each view by id in the source view and
 * writes it into the target's field. It keeps the two clickable views so that unbind can later
 * remove their listeners. unbind reverses all of this exactly once, and a second call throws.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class ZSWCouponActivity_ViewBinding<T extends ZSWCouponActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which sets it back to null; that null is what
   * marks the bindings as cleared.
   */
  protected T target;

  private View rtvExchangeCouponClickView;

  private View llNoUseCouponClickView;

  @UiThread
  public ZSWCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.retCouponCode = Utils.findRequiredViewAsType(source, R.id.ret_coupon_code, "field 'retCouponCode'", REditText.class);
    View view;
    // The description string appears in the error that ButterKnife raises when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.rtv_exchange_coupon, "field 'rtvExchangeCoupon' and method 'onViewClicked'");
    target.rtvExchangeCoupon = Utils.castView(view, R.id.rtv_exchange_coupon, "field 'rtvExchangeCoupon'", RTextView.class);
    rtvExchangeCouponClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_use_coupon, "field 'llNoUseCoupon' and method 'onViewClicked'");
    target.llNoUseCoupon = Utils.castView(view, R.id.ll_no_use_coupon, "field 'llNoUseCoupon'", LinearLayout.class);
    llNoUseCouponClickView = view;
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
    // unbind without a live binding fails here instead of writing into a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.retCouponCode = null;
    target.rtvExchangeCoupon = null;
    target.rvCoupon = null;
    target.llNoUseCoupon = null;

    // The anonymous listeners capture the target, so they are removed to stop these views from
    // holding on to the activity.
    rtvExchangeCouponClickView.setOnClickListener(null);
    rtvExchangeCouponClickView = null;
    llNoUseCouponClickView.setOnClickListener(null);
    llNoUseCouponClickView = null;

    // Cleared last, so a repeated unbind is caught by the guard above.
    this.target = null;
  }
}
