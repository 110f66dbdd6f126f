/*
 * Finds the screen's RecyclerView by R.id.recycler_view when constructed and clears the field in
 * unbind.
 */
package com.core.sxtx.zsw.home.include.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

/**
 * Binds this screen's views by id.
 */
public class HomeLiveFragment_ViewBinding<T extends HomeLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
