package com.core.sxtx.zsw.account.activity;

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

/**
 * Assigns the target's views and click handlers in the constructor; unbind reverses every
 * assignment and may run only once.
 */
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the field names come from the
   * resource ids.
   */
  private View view2131755967;

  private View view2131755969;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so layout and field must match.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_balance_can_withdraw, "field 'tvBalanceCanWithdraw'", TextView.class);
    target.tvBalanceMonth = Utils.findRequiredViewAsType(source, R.id.tv_balance_month, "field 'tvBalanceMonth'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    view2131755967 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before the previous
    // one is handled; both buttons send their clicks to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onViewClicked'");
    target.btWithdraw = Utils.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    view2131755969 = view;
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
    // A second call finds target cleared and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBalance = null;
    target.tvBalanceCanWithdraw = null;
    target.tvBalanceMonth = null;
    target.tvWithdrawAccount = null;
    target.tvChangeAccount = null;
    target.etWithdrawMoney = null;
    target.btWithdraw = null;

    // Listeners are removed so the views stop referring to the target through their anonymous
    // handlers.
    view2131755967.setOnClickListener(null);
    view2131755967 = null;
    view2131755969.setOnClickListener(null);
    view2131755969 = null;

    this.target = null;
  }
}
