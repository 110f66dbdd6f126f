/*
 * Connects OrderFindPhoneActivity's layout to its fields and click handler for ButterKnife. The
 * constructor looks up editText and bt_confirm and routes clicks on bt_confirm and iv_find_order
 * to onViewClicked; unbind undoes all of it. Each findRequired call throws if its id is absent
 * from the layout.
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

public class OrderFindPhoneActivity_ViewBinding<T extends OrderFindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; view2131755754 plays the same role for iv_find_order.
   */
  private View view2131755353;

  private View view2131755754;

  @UiThread
  public OrderFindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131755353 = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still pending,
    // on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find_order, "method 'onViewClicked'");
    view2131755754 = view;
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
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.btConfirm = null;

    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755754.setOnClickListener(null);
    view2131755754 = null;

    this.target = null;
  }
}
