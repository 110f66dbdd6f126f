/*
 * ButterKnife binding for GiveCouponActivity. The constructor looks up the code input and the send
 * button in the source view, writes them into the target's fields and routes send clicks to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * 页面控件绑定帮助类
 *
 */
public class GiveCouponActivity_ViewBinding<T extends GiveCouponActivity> implements Unbinder {
  protected T target;

  private View tvSendView;

  @UiThread
  public GiveCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.retCouponCode = Utils.findRequiredViewAsType(source, R.id.ret_coupon_code, "field 'retCouponCode'", REditText.class);
    View view;
    // Throws if tv_send is absent from the layout. The message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", RTextView.class);
    // Kept so unbind can remove the click listener.
    tvSendView = view;
    // The debouncing listener drops repeat clicks that arrive right after one another, so a quick
    // double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.retCouponCode = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
