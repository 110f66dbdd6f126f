/*
 * Binds ChangePswActivity's two password fields and its reset button by id, and forwards
 * reset-button clicks to the activity's no-argument onViewClicked. unbind clears the fields and
 * the listener; it succeeds once and then throws IllegalStateException.
 */
package com.core.sxtx.zsw.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the button.
   */
  private View btResetPwdView;

  @UiThread
  public ChangePswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_reset_pwd, "field 'btResetPwd' and method 'onViewClicked'");
    target.btResetPwd = Utils.castView(view, R.id.bt_reset_pwd, "field 'btResetPwd'", Button.class);
    btResetPwdView = view;
    // Debounced: repeat taps within the same main-thread cycle are dropped, so one burst of taps
    // sends one password change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etAgainPassword = null;
    target.btResetPwd = null;

    btResetPwdView.setOnClickListener(null);
    btResetPwdView = null;

    this.target = null;
  }
}
