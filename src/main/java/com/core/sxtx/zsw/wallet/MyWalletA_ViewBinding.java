/*
 * Wires MyWalletA to its layout. The constructor looks up each view in source and assigns it to
 * the matching field. For the four clickable views, it also installs a debouncing listener that
 * forwards to onViewClick. Those four views are kept in fields so unbind can remove their
 * listeners. Unbind then nulls the activity's view fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.core.sxtx.zsw.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyWalletA_ViewBinding<T extends MyWalletA> implements Unbinder {
  protected T target;

  /**
   * The four clickable views, held only so unbind can detach their listeners.
   */
  private View view2131755594;

  private View view2131755948;

  private View view2131755954;

  private View view2131755724;

  @UiThread
  public MyWalletA_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the id is absent from source or the view has another type, quoting the given
    // description in the message.
    target.magic_wallet_indicator = Utils.findRequiredViewAsType(source, R.id.magic_wallet_indicator, "field 'magic_wallet_indicator'", MagicIndicator.class);
    target.vp_wallet = Utils.findRequiredViewAsType(source, R.id.vp_wallet, "field 'vp_wallet'", ViewPager.class);
    View view;
    // rl_right_image is both a field and a click target, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_right_image, "field 'rl_right_image' and method 'onViewClick'");
    target.rl_right_image = Utils.castView(view, R.id.rl_right_image, "field 'rl_right_image'", RelativeLayout.class);
    view2131755948 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_wallet_balance1 = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance1, "field 'tv_wallet_balance1'", TextView.class);
    target.tv_earnings_number = Utils.findRequiredViewAsType(source, R.id.tv_earnings_number, "field 'tv_earnings_number'", TextView.class);
    target.tv_frost_balance = Utils.findRequiredViewAsType(source, R.id.tv_frost_balance, "field 'tv_frost_balance'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // ll_back, tv_transfer_accounts and iv_address get only a listener, since MyWalletA has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_accounts, "method 'onViewClick'");
    view2131755954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onViewClick'");
    view2131755724 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magic_wallet_indicator = null;
    target.vp_wallet = null;
    target.rl_right_image = null;
    target.tv_wallet_balance1 = null;
    target.tv_earnings_number = null;
    target.tv_frost_balance = null;
    target.tv_balance = null;

    // Clearing each listener drops its reference to target before the stored view is nulled.
    view2131755948.setOnClickListener(null);
    view2131755948 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
    view2131755954.setOnClickListener(null);
    view2131755954 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;

    this.target = null;
  }
}
