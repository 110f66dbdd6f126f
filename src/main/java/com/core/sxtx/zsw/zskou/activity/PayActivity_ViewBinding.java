/*
 * Binds PayActivity's views by id into its fields and sends bt_pay clicks through a debouncing
 * listener to onViewClicked. unbind reverses each assignment and can run only once.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View btPayClickView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBalanceKou = Utils.findRequiredViewAsType(source, R.id.tv_balance_kou, "field 'tvBalanceKou'", TextView.class);
    target.rvMemberPay = Utils.findRequiredViewAsType(source, R.id.rv_member_pay, "field 'rvMemberPay'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // findRequiredView throws if bt_pay is missing from the layout, and its message names both the
    // field and the method that need it.
    view =Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'"); target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", RTextView.class); btPayClickView=view;
    btPayClickView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalanceKou = null;
    target.rvMemberPay = null;
    target.tvMoney = null;
    target.btPay = null;

    btPayClickView.setOnClickListener(null);
    btPayClickView = null;


    this.target = null;
  }
}
