/*
 * Connects MyCartActivity's @BindView fields to the views of a layout and sends clicks on the pay
 * button and the select-all checkbox to onViewClicked. The constructor fills every field through
 * Utils.findRequired* lookups, which fail when an id is absent. unbind sets the fields to null,
 * removes the two click listeners and can run only once.
 */
package com.core.sxtx.zsw.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.recyle.SwipeExpandableListView;

public class MyCartActivity_ViewBinding<T extends MyCartActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvGoPayView;

  private View cbAllCheckBoxView;

  @UiThread
  public MyCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    // This view needs both a field and a click listener, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    tvGoPayView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive close together before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'mLlOrderInfo'", LinearLayout.class);
    target.llHaveGoods = Utils.findRequiredViewAsType(source, R.id.ll_have_goods, "field 'llHaveGoods'", LinearLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_checkBox, "field 'cbAllCheckBox' and method 'onViewClicked'");
    target.cbAllCheckBox = Utils.castView(view, R.id.cb_all_checkBox, "field 'cbAllCheckBox'", CheckBox.class);
    cbAllCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvGoPay = null;
    target.mLlOrderInfo = null;
    target.llHaveGoods = null;
    target.recyclerRecommend = null;
    target.llNoGoods = null;
    target.listView = null;
    target.cbAllCheckBox = null;
    target.tvTotalPrice = null;

    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    cbAllCheckBoxView.setOnClickListener(null);
    cbAllCheckBoxView = null;

    this.target = null;
  }
}
