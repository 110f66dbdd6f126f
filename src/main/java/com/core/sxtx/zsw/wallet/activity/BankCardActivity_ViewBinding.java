/*
 * Looks up BankCardActivity's two text views and two clickable views inside a source view and
 * sends clicks on both clickable views to onViewClick. Unbind removes the listeners and clears the
 * fields, and it can run only once per binding.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the "already cleared" marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View changeBankView;

  private View unbindCardView;

  @UiThread
  public BankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is missing from the
    // layout or has the wrong type.
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_bank, "method 'onViewClick'");
    changeBankView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_card, "method 'onViewClick'");
    unbindCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank_name = null;
    target.tv_bank_number = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    changeBankView.setOnClickListener(null);
    changeBankView = null;
    unbindCardView.setOnClickListener(null);
    unbindCardView = null;

    this.target = null;
  }
}
