/*
 * Connects CatalogFragment's four view fields to the views with matching ids in a root view, and
 * clears them again on unbind. Building the binding fails if any id is missing or has the wrong
 * type, and unbind works only once.
 */
package com.core.sxtx.zsw.book.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class CatalogFragment_ViewBinding<T extends CatalogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CatalogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another class, makes
    // findRequiredViewAsType throw with the quoted field name in its message.
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.book_img, "field 'bookImg'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.bookAuthorName = Utils.findRequiredViewAsType(source, R.id.book_author_name, "field 'bookAuthorName'", TextView.class);
    target.ebookCataRecycleview = Utils.findRequiredViewAsType(source, R.id.ebook_cata_recycleview, "field 'ebookCataRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bookImg = null;
    target.bookName = null;
    target.bookAuthorName = null;
    target.ebookCataRecycleview = null;

    this.target = null;
  }
}
