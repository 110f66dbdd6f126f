/*
 * Connects SettlementActivity's annotated fields to views under a given root and routes taps on
 * the coupon and pay views to onViewClicked. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. It keeps the two clickable views so unbind can remove
 * their listeners. unbind clears every field and may run only once; a second call throws.
 */
package com.core.sxtx.zsw.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RLinearLayout;

public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener; this one is the coupon view and the next is
   * the pay view.
   */
  private View view2131755881;

  private View view2131756277;

  @UiThread
  public SettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalList = Utils.findRequiredViewAsType(source, R.id.tv_total_list, "field 'tvTotalList'", TextView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the raw
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view2131755881 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_total_use_coupon, "field 'tvTotalUseCoupon'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view2131756277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_info_title, "field 'tvBuyInfoTitle'", TextView.class);
    target.tvSongInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_info_title, "field 'tvSongInfoTitle'", TextView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
    target.tvSongPhone = Utils.findRequiredViewAsType(source, R.id.tv_song_phone, "field 'tvSongPhone'", TextView.class);
    target.rllSongInfo = Utils.findRequiredViewAsType(source, R.id.rll_song_info, "field 'rllSongInfo'", RLinearLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvTotalList = null;
    target.tvCoupon = null;
    target.tvTotalMoney = null;
    target.tvTotalUseCoupon = null;
    target.tvTotalPrice = null;
    target.tvMoney = null;
    target.tvGoPay = null;
    target.tvBuyInfoTitle = null;
    target.tvSongInfoTitle = null;
    target.tvSongName = null;
    target.tvSongPhone = null;
    target.rllSongInfo = null;
    target.tvGoodsCount = null;

    view2131755881.setOnClickListener(null);
    view2131755881 = null;
    view2131756277.setOnClickListener(null);
    view2131756277 = null;

    // Clearing target last is what makes a second unbind throw.
    this.target = null;
  }
}
