/*
 * Connects the fragment's annotated view fields to views in its layout and routes clicks on the
 * send button, the new-message indicator and the input row to onViewClicked. ButterKnife.bind in
 * onCreateView creates this object, and onDestroyView calls unbind, which sets the fields to null
 * and removes the listeners.
 */
package com.core.sxtx.zsw.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class LiveInteractiveFragment_ViewBinding<T extends LiveInteractiveFragment> implements Unbinder {
  protected T target;

  private View tvSendView;

  private View tvNewMessageView;

  private View rlInputView;

  @UiThread
  public LiveInteractiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    // The view is kept so unbind can remove its listener after the target's field has been set to
    // null.
    tvSendView = view;
    // The debouncing listener drops extra clicks that arrive in a quick burst, so one tap sends
    // one message.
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
    view = Utils.findRequiredView(source, R.id.rl_input, "field 'rlInput' and method 'onViewClicked'");
    target.rlInput = Utils.castView(view, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    rlInputView = view;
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
    // A second unbind throws, so the fragment must unbind only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSystemMessage = null;
    target.swipeRefresh = null;
    target.recyclerMessage = null;
    target.etContent = null;
    target.tvSend = null;
    target.tvNewMessage = null;
    target.rlInput = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvNewMessageView.setOnClickListener(null);
    tvNewMessageView = null;
    rlInputView.setOnClickListener(null);
    rlInputView = null;

    // Clearing the target last releases the fragment, and any later unbind fails on the check
    // above.
    this.target = null;
  }
}
