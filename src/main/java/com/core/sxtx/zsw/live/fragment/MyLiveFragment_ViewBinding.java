/*
 * Binds MyLiveFragment's empty-state image, select button and empty layout from an inflated view,
 * and routes clicks on the button to onViewClicked(). unbind clears all of it, and only once.
 */
package com.core.sxtx.zsw.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class MyLiveFragment_ViewBinding<T extends MyLiveFragment> implements Unbinder {
  protected T target;

  private View tvSelectLiveView;

  @UiThread
  public MyLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    View view;
    // The button view is kept so unbind can detach its click listener, which captures target.
    view = Utils.findRequiredView(source, R.id.tv_select_live, "field 'tvSelectLive' and method 'onViewClicked'");
    target.tvSelectLive = Utils.castView(view, R.id.tv_select_live, "field 'tvSelectLive'", TextView.class);
    tvSelectLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This lookup throws if rl_my_live_empty is missing. The fragment treats a null rlMyLiveEmpty
    // as unbound.
    target.rlMyLiveEmpty = Utils.findRequiredViewAsType(source, R.id.rl_my_live_empty, "field 'rlMyLiveEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEmpty = null;
    target.tvSelectLive = null;
    target.rlMyLiveEmpty = null;

    tvSelectLiveView.setOnClickListener(null);
    tvSelectLiveView = null;

    this.target = null;
  }
}
