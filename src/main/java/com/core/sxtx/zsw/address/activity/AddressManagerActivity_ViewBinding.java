/*
 * Connects AddressManagerActivity's bound field and click handler to views in its layout, and
 * undoes the connection in unbind. The constructor looks up recycler_address as a RecyclerView and
 * sends clicks on tv_new_address to onViewClicked through a debouncing listener. unbind clears the
 * field, the listener and the target, and calling it a second time throws.
 */
package com.core.sxtx.zsw.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View view2131755343;

  @UiThread
  public AddressManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field in the message, if the id is missing or the view has another
    // type.
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_address, "method 'onViewClicked'");
    view2131755343 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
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
    // target is null only after an earlier unbind, so unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerAddress = null;

    view2131755343.setOnClickListener(null);
    view2131755343 = null;

    this.target = null;
  }
}
