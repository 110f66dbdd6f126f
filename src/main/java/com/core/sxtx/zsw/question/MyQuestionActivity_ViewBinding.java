/*
 * Binds MyQuestionActivity's annotated fields to views in the source hierarchy by id and routes
 * clicks on rl_left1 to onViewClicked, and unbind undoes all of this. The findRequired lookups
 * throw if an id is missing or the view has the wrong type, so the layout must contain all five
 * views.
 */
package com.core.sxtx.zsw.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  protected T target;

  private View rlLeft1View;

  @UiThread
  public MyQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", SearchView.class);
    target.rlToolbar2 = Utils.findRequiredViewAsType(source, R.id.rl_toolbar2, "field 'rlToolbar2'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tv_center2, "field 'tvCenter2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left1, "field 'rlLeft1' and method 'onViewClicked'");
    target.rlLeft1 = Utils.castView(view, R.id.rl_left1, "field 'rlLeft1'", RelativeLayout.class);
    // The view is kept so that unbind can remove its click listener.
    rlLeft1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRight2 = null;
    target.rlToolbar2 = null;
    target.rv = null;
    target.tvCenter2 = null;
    target.rlLeft1 = null;

    rlLeft1View.setOnClickListener(null);
    rlLeft1View = null;

    this.target = null;
  }
}
