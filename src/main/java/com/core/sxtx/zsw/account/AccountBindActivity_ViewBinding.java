/*
 * Wires AccountBindActivity's fields to views found by id in source and sends button clicks to
 * onViewClicked through a DebouncingOnClickListener. The constructor must run before the fields
 * are used. unbind reverses it once by clearing the fields and the listener.
 */
package com.core.sxtx.zsw.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class AccountBindActivity_ViewBinding<T extends AccountBindActivity> implements Unbinder {
  protected T target;

  private View btLoginView;

  @UiThread
  public AccountBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    // The button view is kept so that unbind can remove its click listener later.
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAlipayAccount = null;
    target.etAccountName = null;
    target.btLogin = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
