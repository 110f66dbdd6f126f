/*
 * Connects NoteFragment's five view fields, including the empty panel, to the views with matching
 * ids in a root view, and sets them back to null on unbind. Building the binding throws if any id
 * is missing or has the wrong class, and unbind may run only once per binding.
 */
package com.core.sxtx.zsw.book.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class NoteFragment_ViewBinding<T extends NoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, when the view is absent or
    // of another type, so a layout without one of these ids fails here.
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.book_img, "field 'bookImg'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookAuthorName = Utils.findRequiredViewAsType(source, R.id.book_author_name, "field 'bookAuthorName'", TextView.class);
    target.ebookCataRecycleview = Utils.findRequiredViewAsType(source, R.id.ebook_cata_recycleview, "field 'ebookCataRecycleview'", RecyclerView.class);
    target.emptyViewAnnotation = Utils.findRequiredViewAsType(source, R.id.empty_view_annotation, "field 'emptyViewAnnotation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling it again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bookImg = null;
    target.bookName = null;
    target.bookAuthorName = null;
    target.ebookCataRecycleview = null;
    target.emptyViewAnnotation = null;

    this.target = null;
  }
}
