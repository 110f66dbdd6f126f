/*
 * Connects EditIntroductionActivity's annotated fields to views found under a given root view, and
 * routes confirm-button clicks to onViewClicked through a debouncing listener. unbind undoes this
 * once: it clears the fields, removes the listener and drops the target.
 */
package com.core.sxtx.zsw.user.activity;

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

public class EditIntroductionActivity_ViewBinding<T extends EditIntroductionActivity> implements Unbinder {
  protected T target;

  private View view2131755353;

  @UiThread
  public EditIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    // The button view is kept in a field after the cast so unbind can remove its click listener;
    // each lookup fails with an error naming the field if the id is absent.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etIntroduction = null;
    target.tvTextLength = null;
    target.btConfirm = null;

    view2131755353.setOnClickListener(null);
    view2131755353 = null;

    this.target = null;
  }
}
