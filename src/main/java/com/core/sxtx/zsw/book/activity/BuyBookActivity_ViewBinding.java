/*
 * ButterKnife binding for BuyBookActivity. The constructor finds the two price TextViews, assigns
 * them to the activity, and wires the buy button to onViewClicked. unbind reverses each of these
 * steps and throws if the bindings were already cleared.
 */
package com.core.sxtx.zsw.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class BuyBookActivity_ViewBinding<T extends BuyBookActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept only so that unbind can remove the button's listener.
   */
  private View tvBuyBook;

  @UiThread
  public BuyBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBookCoin = Utils.findRequiredViewAsType(source, R.id.tv_book_coin, "field 'tvBookCoin'", TextView.class);
    target.tvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'tvVipFree'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy_book, "method 'onViewClicked'");
    tvBuyBook = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one burst of taps does not
    // start two purchases.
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
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookCoin = null;
    target.tvVipFree = null;

    tvBuyBook.setOnClickListener(null);
    tvBuyBook = null;

    this.target = null;
  }
}
