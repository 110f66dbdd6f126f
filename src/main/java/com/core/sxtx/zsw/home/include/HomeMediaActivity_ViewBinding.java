/*
 * Connects HomeMediaActivity to its layout. The constructor looks up the RecyclerView by id,
 * stores it in recycler_course, and routes clicks on the search, title and back views to
 * onViewClick through debouncing listeners. unbind reverses every step and clears the target, so
 * it can succeed only once.
 */
package com.core.sxtx.zsw.home.include;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class HomeMediaActivity_ViewBinding<T extends HomeMediaActivity> implements Unbinder {
  protected T target;

  private View view2131755574;

  private View view2131755572;

  private View view2131755571;

  @UiThread
  public HomeMediaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field or method if the id is missing or
    // the view has another type.
    target.recycler_course = Utils.findRequiredViewAsType(source, R.id.recycler_live, "field 'recycler_course'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    view2131755574 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so a quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClick'");
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_course = null;

    // Removing each listener stops the views from holding the activity through it.
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;

    this.target = null;
  }
}
