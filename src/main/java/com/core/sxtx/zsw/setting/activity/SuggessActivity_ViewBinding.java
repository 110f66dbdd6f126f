/*
 * Binds SuggessActivity's text box and submit button for ButterKnife and sends clicks on sure_bt
 * to the no-argument onViewClicked; unbind clears the fields and the listener and works only once.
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

public class SuggessActivity_ViewBinding<T extends SuggessActivity> implements Unbinder {
  protected T target;

  private View view2131755887;

  @UiThread
  public SuggessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.suggessCon = Utils.findRequiredViewAsType(source, R.id.suggess_con, "field 'suggessCon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_bt, "field 'sureBt' and method 'onViewClicked'");
    target.sureBt = Utils.castView(view, R.id.sure_bt, "field 'sureBt'", Button.class);
    view2131755887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.suggessCon = null;
    target.sureBt = null;

    view2131755887.setOnClickListener(null);
    view2131755887 = null;

    this.target = null;
  }
}
