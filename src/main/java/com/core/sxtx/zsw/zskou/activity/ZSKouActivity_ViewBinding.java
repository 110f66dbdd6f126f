/*
 * Binds ZSKouActivity's views from the inflated layout and routes clicks on recharge, invoice and
 * back to its single onViewClicked(View). That method switches on the view id. unbind clears the
 * fields and removes all three listeners.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZSKouActivity_ViewBinding<T extends ZSKouActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvRechargeView;

  private View llToInvoiceView;

  /**
   * The back view has no field in the activity; it is bound only for its click.
   */
  private View ivBackView;

  @UiThread
  public ZSKouActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // broken layout fails at bind time.
    target.tvKouBalance = Utils.findRequiredViewAsType(source, R.id.tv_kou_balance, "field 'tvKouBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    // Debouncing ignores repeated taps that arrive before the first one is handled, so recharge
    // does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked picks its branch from
        // view.getId().
        target.onViewClicked(p0);
      }
    });
    target.magicWalletIndicator = Utils.findRequiredViewAsType(source, R.id.magic_wallet_indicator, "field 'magicWalletIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_to_invoice, "field 'llToInvoice' and method 'onViewClicked'");
    target.llToInvoice = Utils.castView(view, R.id.ll_to_invoice, "field 'llToInvoice'", LinearLayout.class);
    llToInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpZskou = Utils.findRequiredViewAsType(source, R.id.vp_zskou, "field 'vpZskou'", ViewPager.class);
    // Looked up with findRequiredView and no cast, since only the listener is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKouBalance = null;
    target.tvRecharge = null;
    target.magicWalletIndicator = null;
    target.llToInvoice = null;
    target.vpZskou = null;

    // Each listener captures target, so removing all three releases the activity from its views.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llToInvoiceView.setOnClickListener(null);
    llToInvoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
