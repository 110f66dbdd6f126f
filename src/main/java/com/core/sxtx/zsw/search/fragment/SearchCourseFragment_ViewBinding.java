/*
 * The constructor looks up the course RecyclerView under source and stores it in recycler_course,
 * failing with the quoted description when the id is missing. unbind clears that field and then
 * the target, and a second call throws.
 */
package com.core.sxtx.zsw.search.fragment;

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
public class SearchCourseFragment_ViewBinding<T extends SearchCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_course, "field 'recycler_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target signals a completed unbind; calling again is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_course = null;

    this.target = null;
  }
}
