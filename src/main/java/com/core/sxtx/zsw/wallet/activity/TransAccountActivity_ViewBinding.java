/*
 * Connects the activity's views to its fields and sends clicks on the submit, card-row and apply
 * views to onViewClick. The clickable views are kept in fields so unbind can remove their
 * listeners later. unbind clears every field it set and throws if it is called a second time.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class TransAccountActivity_ViewBinding<T extends TransAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this listener.
   */
  private View tvSureClick;

  private View rlTransAccountClick;

  private View tvApplyClick;

  @UiThread
  public TransAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given field description when the layout
    // lacks the id.
    target.et_account_number = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'et_account_number'", EditText.class);
    // tv_sure is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureClick = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    target.tv_usable_balance = Utils.findRequiredViewAsType(source, R.id.tv_usable_balance, "field 'tv_usable_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_trans_account, "method 'onViewClick'");
    rlTransAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClick'");
    tvApplyClick = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_account_number = null;
    target.tv_sure = null;
    target.tv_account_name = null;
    target.tv_bank_number = null;
    target.tv_usable_balance = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
    rlTransAccountClick.setOnClickListener(null);
    rlTransAccountClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;

    // Cleared last, so a repeated call hits the check above.
    this.target = null;
  }
}
