/*
 * Finds LiveInteractFragment's view fields by id in its inflated root and routes clicks on
 * tv_action and tv_new_message to its onViewClicked, which switches on the view id. unbind
 * reverses this by clearing the fields and listeners. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.core.sxtx.zsw.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.common.widget.InputView;

public class LiveInteractFragment_ViewBinding<T extends LiveInteractFragment> implements Unbinder {
  protected T target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View tvActionView;

  private View tvNewMessageView;

  @UiThread
  public LiveInteractFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the id is absent from the layout or has another view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ipwInput = Utils.findRequiredViewAsType(source, R.id.ipw_input, "field 'ipwInput'", InputView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage' and method 'onViewClicked'");
    target.tvNewMessage = Utils.castView(view, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    tvNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is what the fragment's own null checks detect after its view is gone.
    target.rv = null;
    target.ipwInput = null;
    target.tvAction = null;
    target.tvNewMessage = null;

    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvNewMessageView.setOnClickListener(null);
    tvNewMessageView = null;

    // Clearing target makes a later unbind call throw.
    this.target = null;
  }
}
