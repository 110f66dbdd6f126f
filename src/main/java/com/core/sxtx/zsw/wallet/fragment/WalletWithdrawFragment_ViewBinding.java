/*
 * Same shape as the detail binding, with its own target type. The constructor fills
 * recyclerWalletInfo from R.id.recycler_wallet_info. unbind clears the field and then the target,
 * so a second unbind throws.
 */
package com.core.sxtx.zsw.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

/**
 * Binds this screen's views by id.
 */
public class WalletWithdrawFragment_ViewBinding<T extends WalletWithdrawFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WalletWithdrawFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerWalletInfo = Utils.findRequiredViewAsType(source, R.id.recycler_wallet_info, "field 'recyclerWalletInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerWalletInfo = null;

    this.target = null;
  }
}
