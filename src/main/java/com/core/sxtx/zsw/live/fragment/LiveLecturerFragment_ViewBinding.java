/*
 * Looks up LiveLecturerFragment's views by id into its fields and routes clicks on tv_send and
 * tv_new_message to onViewClicked. The constructor runs from ButterKnife.bind in onCreateView.
 * unbind, called from onDestroyView, nulls those fields and removes the listeners.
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

public class LiveLecturerFragment_ViewBinding<T extends LiveLecturerFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove their listeners; view2131755366 holds tv_send
   * and view2131756199 holds tv_new_message, as assigned below.
   */
  private View view2131755366;

  private View view2131756199;

  @UiThread
  public LiveLecturerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'tvSystemMessage'", TextView.class);
    target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131755366 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been processed on
    // the main thread, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage' and method 'onViewClicked'");
    target.tvNewMessage = Utils.castView(view, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
    view2131756199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is nulled last, so this check catches repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSystemMessage = null;
    target.recyclerMessage = null;
    target.swipeRefresh = null;
    target.etContent = null;
    target.tvSend = null;
    target.tvNewMessage = null;
    target.rlInput = null;

    view2131755366.setOnClickListener(null);
    view2131755366 = null;
    view2131756199.setOnClickListener(null);
    view2131756199 = null;

    this.target = null;
  }
}
