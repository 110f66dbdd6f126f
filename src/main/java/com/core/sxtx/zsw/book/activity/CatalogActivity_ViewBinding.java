/*
 * Fills the activity's two view fields from the given source view when constructed and clears them
 * in unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
 * field in its message. The binding keeps its target until unbind, after which a second unbind
 * throws.
 */
package com.core.sxtx.zsw.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

/**
 * Binds this screen's views by id.
 */
public class CatalogActivity_ViewBinding<T extends CatalogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CatalogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.catalogNum = Utils.findRequiredViewAsType(source, R.id.catalog_num, "field 'catalogNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use: after the first call target is null, so a repeat call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.catalogNum = null;

    // Dropping the reference lets the activity be garbage-collected even if this binding object
    // outlives it.
    this.target = null;
  }
}
