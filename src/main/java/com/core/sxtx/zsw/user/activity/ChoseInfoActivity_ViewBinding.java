/*
 * Finds ChoseInfoActivity's title text and choice row by id, stores them in its fields, and routes
 * clicks on the row to onViewClicked. unbind nulls both fields, removes the listener and clears
 * target, so it can succeed only once.
 */
package com.core.sxtx.zsw.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class ChoseInfoActivity_ViewBinding<T extends ChoseInfoActivity> implements Unbinder {
  protected T target;

  private View choseRelatView;

  @UiThread
  public ChoseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.chose_relat, "field 'choseRelat' and method 'onViewClicked'");
    target.choseRelat = Utils.castView(view, R.id.chose_relat, "field 'choseRelat'", RelativeLayout.class);
    choseRelatView = view;
    // The debouncing listener ignores a repeat click that arrives before the first is handled, so
    // a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.choseRelat = null;

    choseRelatView.setOnClickListener(null);
    choseRelatView = null;

    this.target = null;
  }
}
