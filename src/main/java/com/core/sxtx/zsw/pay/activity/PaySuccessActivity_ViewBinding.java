/*
 * Connects PaySuccessActivity's fields to its layout. The constructor finds each required view by
 * id and casts it, and it gives the success button a debouncing listener that calls the activity's
 * no-argument onViewClicked. The button is also kept here so unbind can remove that listener.
 * unbind then nulls the fields and throws if it is called a second time.
 */
package com.core.sxtx.zsw.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the success button only so unbind can detach its listener.
   */
  private View view2131755785;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looking this view up untyped, then casting it, keeps the View available for the listener and
    // for storage; the lookup throws if button_success is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.button_success, "field 'buttonSuccess' and method 'onViewClicked'");
    target.buttonSuccess = Utils.castView(view, R.id.button_success, "field 'buttonSuccess'", TextView.class);
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.llTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_title_layout1, "field 'llTitleLayout1'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonSuccess = null;
    target.llTitleLayout = null;
    target.llTitleLayout1 = null;
    target.ivTag = null;
    target.tvDes = null;

    // Removing the listener first means the button no longer holds the activity through the
    // anonymous listener once the reference is dropped.
    view2131755785.setOnClickListener(null);
    view2131755785 = null;

    this.target = null;
  }
}
