/*
 * Binds the fragment's two RecyclerView fields by id from its root view and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or has another type, and the
 * message names the quoted field. A second unbind throws IllegalStateException.
 */
package com.core.sxtx.zsw.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class SearchRecommendFragment_ViewBinding<T extends SearchRecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchRecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_hot_search = Utils.findRequiredViewAsType(source, R.id.recycler_hot_search, "field 'recycler_hot_search'", RecyclerView.class);
    target.recycler_history = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recycler_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_hot_search = null;
    target.recycler_history = null;

    this.target = null;
  }
}
