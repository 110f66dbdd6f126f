/*
 * Looks up RechargeResultActivity's views in the inflated layout and assigns them to its fields.
 * It sends confirm-button clicks to onViewClicked, and unbind releases the fields and the
 * listener.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class RechargeResultActivity_ViewBinding<T extends RechargeResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View rtvConfirmView;

  @UiThread
  public RechargeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // another type, so layout changes surface at bind time.
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvSongDes = Utils.findRequiredViewAsType(source, R.id.tv_song_des, "field 'tvSongDes'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPayCoin = Utils.findRequiredViewAsType(source, R.id.tv_pay_coin, "field 'tvPayCoin'", TextView.class);
    target.tvDealWay = Utils.findRequiredViewAsType(source, R.id.tv_deal_way, "field 'tvDealWay'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.llPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'llPaySuccess'", LinearLayout.class);
    target.llPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'llPayFail'", LinearLayout.class);
    // The confirm view is looked up once as a plain View, then cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RTextView.class);
    rtvConfirmView = view;
    // Debouncing drops a rapid second tap, which would otherwise run onViewClicked twice and add
    // the coins twice.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvSongDes = null;
    target.tvOrderNumber = null;
    target.tvPayCoin = null;
    target.tvDealWay = null;
    target.tvDealTime = null;
    target.llPaySuccess = null;
    target.llPayFail = null;
    target.rtvConfirm = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity alive.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
