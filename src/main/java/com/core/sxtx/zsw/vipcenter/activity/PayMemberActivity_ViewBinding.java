/*
 * Connects PayMemberActivity's view fields to the layout and routes pay taps to onViewClicked; the
 * constructor does the lookups, and unbind undoes them.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class PayMemberActivity_ViewBinding<T extends PayMemberActivity> implements Unbinder {
  protected T target;

  private View btPayView;

  @UiThread
  public PayMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has a different type.
    target.tvBalanceKou = Utils.findRequiredViewAsType(source, R.id.tv_balance_kou, "field 'tvBalanceKou'", TextView.class);
    target.vipRecycleview = Utils.findRequiredViewAsType(source, R.id.vip_recycleview, "field 'vipRecycleview'", RecyclerView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.tvKou = Utils.findRequiredViewAsType(source, R.id.tv_kou, "field 'tvKou'", TextView.class);
    target.rlPayKou = Utils.findRequiredViewAsType(source, R.id.rl_pay_kou, "field 'rlPayKou'", RelativeLayout.class);
    View view;
    // bt_pay is kept in btPayView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", RTextView.class);
    btPayView = view;
    // The debouncing listener swallows a tap that follows too soon after another, so a quick
    // double tap reaches onViewClicked once.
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalanceKou = null;
    target.vipRecycleview = null;
    target.textview = null;
    target.tvKou = null;
    target.rlPayKou = null;
    target.btPay = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    btPayView.setOnClickListener(null);
    btPayView = null;

    this.target = null;
  }
}
