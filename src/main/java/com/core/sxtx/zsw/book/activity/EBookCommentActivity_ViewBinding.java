/*
 * Wires EBookCommentActivity's view fields from a source view and routes clicks on tv_send to
 * onViewClicked, then undoes it all in unbind. The constructor looks up each id with the
 * findRequired helpers, which throw if a view is missing or has the wrong type. The send view is
 * kept so unbind can remove its listener, and unbind may run only once.
 */
package com.core.sxtx.zsw.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class EBookCommentActivity_ViewBinding<T extends EBookCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the send view after the target's fields are nulled, so its click listener can still be
   * removed.
   */
  private View view2131755366;

  @UiThread
  public EBookCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recyclerComment, "field 'recyclerComment'", RecyclerView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131755366 = view;
    // The debouncing listener drops clicks that follow too quickly on another, on top of the
    // activity disabling the button while a post is pending.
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
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerComment = null;
    target.rlInput = null;
    target.et_content = null;
    target.tv_send = null;

    view2131755366.setOnClickListener(null);
    view2131755366 = null;

    this.target = null;
  }
}
