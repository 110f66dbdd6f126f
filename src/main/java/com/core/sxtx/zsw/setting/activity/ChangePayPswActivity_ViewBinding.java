/*
 * Connects ChangePayPswActivity to its layout. It stores the code input, title label and forgot
 * link in the activity's fields and wires the link to onViewClicked through a debouncing listener
 * that ignores rapid repeat taps. unbind nulls the fields, removes the listener and throws if
 * called a second time.
 */
package com.core.sxtx.zsw.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.SecurityCodeView;

public class ChangePayPswActivity_ViewBinding<T extends ChangePayPswActivity> implements Unbinder {
  protected T target;

  private View view2131755373;

  @UiThread
  public ChangePayPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editSecurityCode = Utils.findRequiredViewAsType(source, R.id.edit_security_code, "field 'editSecurityCode'", SecurityCodeView.class);
    // One lookup serves both the forgetPsw field and the click listener; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw' and method 'onViewClicked'");
    target.forgetPsw = Utils.castView(view, R.id.forget_psw, "field 'forgetPsw'", TextView.class);
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSecurityCode = null;
    target.forgetPsw = null;
    target.titleTv = null;

    // Removing the listener drops the view's reference to the activity before the field is
    // cleared.
    view2131755373.setOnClickListener(null);
    view2131755373 = null;

    this.target = null;
  }
}
