/*
 * Binds ForgetPayPswActivity's four view fields from the inflated layout and sends clicks on the
 * get-code text and the reset button to onViewClicked. The constructor looks up each view by id
 * and fails if one is missing or of the wrong type. unbind reverses all of this and may be called
 * only once.
 */
package com.core.sxtx.zsw.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class ForgetPayPswActivity_ViewBinding<T extends ForgetPayPswActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View tvGetCodeClickView;

  private View btResetPwdClickView;

  @UiThread
  public ForgetPayPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset_pwd, "field 'btResetPwd' and method 'onViewClicked'");
    target.btResetPwd = Utils.castView(view, R.id.bt_reset_pwd, "field 'btResetPwd'", Button.class);
    btResetPwdClickView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etPhone = null;
    target.etAuthCode = null;
    target.tvGetCode = null;
    target.btResetPwd = null;

    // Clearing the listeners stops these views from holding the activity after unbinding.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btResetPwdClickView.setOnClickListener(null);
    btResetPwdClickView = null;

    this.target = null;
  }
}
