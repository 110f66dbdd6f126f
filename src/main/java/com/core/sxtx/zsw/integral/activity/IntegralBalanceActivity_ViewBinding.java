/*
 * Binds IntegralBalanceActivity's views with ButterKnife. The constructor looks up tv_integra,
 * et_input_balance, tv_money and tv_sure by id into the activity's fields, and it routes clicks on
 * tv_sure and change_all to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching both listeners.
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

public class IntegralBalanceActivity_ViewBinding<T extends IntegralBalanceActivity> implements Unbinder {
  protected T target;

  /**
   * tv_sure, kept so unbind can remove its click listener.
   */
  private View viewSource;

  /**
   * change_all, which has no field in the activity but needs its listener removed in unbind.
   */
  private View viewSource2;

  @UiThread
  public IntegralBalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntegra = Utils.findRequiredViewAsType(source, R.id.tv_integra, "field 'tvIntegra'", TextView.class);
    target.etInputBalance = Utils.findRequiredViewAsType(source, R.id.et_input_balance, "field 'etInputBalance'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The required lookups fail when the id is missing from the layout, with the description
    // string naming the field or method.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_all, "method 'onViewClicked'");
    viewSource2 = view;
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
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegra = null;
    target.etInputBalance = null;
    target.tvMoney = null;
    target.tvSure = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;

    this.target = null;
  }
}
