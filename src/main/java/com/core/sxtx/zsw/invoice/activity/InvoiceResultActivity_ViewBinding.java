/*
 * Wires the result screen's views into its fields and routes finish-button clicks to
 * onViewClicked, then clears all of it on unbind. The constructor looks up each view by id under
 * source and assigns it to the matching field of target. unbind reverses every assignment and
 * detaches the click listener.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class InvoiceResultActivity_ViewBinding<T extends InvoiceResultActivity> implements Unbinder {
  protected T target;

  private View tvFinishView;

  @UiThread
  public InvoiceResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, naming
    // the field in the message.
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.moneyTypeRealt = Utils.findRequiredViewAsType(source, R.id.money_type_realt, "field 'moneyTypeRealt'", RelativeLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvMoneyName = Utils.findRequiredViewAsType(source, R.id.tv_money_name, "field 'tvMoneyName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The finish view is also kept in its own field, so unbind can still remove its listener after
    // target's field has been nulled.
    View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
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
    // A second unbind finds target already null and throws here, before it reaches tvFinishView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vipName = null;
    target.moneyTypeRealt = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvOrder = null;
    target.tvMoneyName = null;
    target.tvMoney = null;
    target.tvPayStyle = null;
    target.tvTime = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    this.target = null;
  }
}
