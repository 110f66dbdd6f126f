/*
 * Looks up the RecyclerView under source and stores it in the fragment's rv field, failing with
 * the quoted description if the id is missing. unbind nulls that field and then the target, and a
 * repeat call throws.
 */
package com.core.sxtx.zsw.live.fragment;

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
public class LiveVPFragment_ViewBinding<T extends LiveVPFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveVPFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
