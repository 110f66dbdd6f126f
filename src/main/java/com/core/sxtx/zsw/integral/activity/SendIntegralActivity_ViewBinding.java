/*
 * Binds SendIntegralActivity's views with ButterKnife. The constructor fills the activity's two
 * input fields, the confirm button and the integral label by id, and it sends tv_sure clicks to
 * onViewClick through a debouncing listener. unbind clears those fields and the listener.
 */
package com.core.sxtx.zsw.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class SendIntegralActivity_ViewBinding<T extends SendIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * tv_sure, kept so unbind can detach its click listener.
   */
  private View viewSource;

  @UiThread
  public SendIntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_input_account = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'et_input_account'", EditText.class);
    target.et_input_integral = Utils.findRequiredViewAsType(source, R.id.et_input_integral, "field 'et_input_integral'", EditText.class);
    // This lookup fails if tv_sure is missing from the layout, naming both the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_input_account = null;
    target.et_input_integral = null;
    target.tv_sure = null;
    target.tvUserIntegral = null;

    viewSource.setOnClickListener(null);
    viewSource = null;

    this.target = null;
  }
}
