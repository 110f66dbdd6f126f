/*
 * Connects AccountsecurityActivity to its layout: the password_state label is found and stored in
 * the activity, and the three rows are wired to onViewClicked through debouncing listeners, which
 * ignore rapid repeat taps. Each row is kept in a field so unbind can remove its listener. unbind
 * nulls everything and works only once.
 */
package com.core.sxtx.zsw.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class AccountsecurityActivity_ViewBinding<T extends AccountsecurityActivity> implements Unbinder {
  protected T target;

  private View view2131755337;

  private View view2131755338;

  private View view2131755339;

  @UiThread
  public AccountsecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout, so
    // a layout without these views fails at bind time.
    target.passwordState = Utils.findRequiredViewAsType(source, R.id.password_state, "field 'passwordState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chang_login_psw, "method 'onViewClicked'");
    view2131755337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "method 'onViewClicked'");
    view2131755338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang_psw, "method 'onViewClicked'");
    view2131755339 = view;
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
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passwordState = null;

    // Removing the listeners breaks the link from the views back to the activity.
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755338.setOnClickListener(null);
    view2131755338 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;

    this.target = null;
  }
}
