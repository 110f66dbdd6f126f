/*
 * Fills the activity's two view fields from the given source view when constructed and clears them
 * in unbind. findRequiredViewAsType throws if either id is absent or the view has the wrong type,
 * with the field name in the message. After unbind the binding holds no target, so a second unbind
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
public class EBookAnnotationActivity_ViewBinding<T extends EBookAnnotationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EBookAnnotationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_annotation = Utils.findRequiredViewAsType(source, R.id.tv_annotation, "field 'tv_annotation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind single-use: a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tv_annotation = null;

    // Releasing the target lets the activity be garbage-collected even if this object is still
    // referenced.
    this.target = null;
  }
}
