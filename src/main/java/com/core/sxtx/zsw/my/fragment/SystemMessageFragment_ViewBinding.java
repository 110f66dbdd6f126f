/*
 * Finds the message list by the recycler_message id and assigns it to recyclerView_message; the
 * same id and field name are used by the private message binding. unbind clears the field first
 * and the target last, which makes any later call throw.
 */
package com.core.sxtx.zsw.my.fragment;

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
public class SystemMessageFragment_ViewBinding<T extends SystemMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView_message = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerView_message'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind sees the target that the first call already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView_message = null;

    this.target = null;
  }
}
