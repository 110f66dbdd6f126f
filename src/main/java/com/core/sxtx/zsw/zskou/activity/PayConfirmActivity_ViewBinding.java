/*
 * Binds PayConfirmActivity's three check boxes, its price label and six clickable views by id.
 * Each click goes through a DebouncingOnClickListener to the single onViewClicked(View), which
 * tells the views apart by id. Each clickable view is also kept in a field so unbind can remove
 * its listener. unbind then nulls the activity fields and the target, so it can run only once.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class PayConfirmActivity_ViewBinding<T extends PayConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, six in all, each holding the view whose listener unbind must
   * clear.
   */
  private View llWechatView;

  private View llAlipayView;

  private View llBankView;

  private View rllContentView;

  private View rtvPayView;

  private View tvZswIconXyView;

  @UiThread
  public PayConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a bad
    // layout fails at bind time instead of at first use.
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    // Each row is found, cast into the activity field, and kept as a raw view for unbind.
    view =Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'"); target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class); llWechatView=view;
    llWechatView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on so the switch in onViewClicked can match its id.
          target.onViewClicked(p0);
        }
      });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view =Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'"); target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class); llAlipayView=view;
    llAlipayView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.cbBank = Utils.findRequiredViewAsType(source, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    view =Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'"); target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class); llBankView=view;
    llBankView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view =Utils.findRequiredView(source, R.id.rll_content, "field 'rllContent' and method 'onViewClicked'"); target.rllContent = Utils.castView(view, R.id.rll_content, "field 'rllContent'", RLinearLayout.class); rllContentView=view;
    rllContentView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view =Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onViewClicked'"); target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RTextView.class); rtvPayView=view;
    rtvPayView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_zsw_icon_xy has no field in the activity, only the click method, so only the view for its
    // listener is stored.
    view =Utils.findRequiredView(source, R.id.tv_zsw_icon_xy, "method 'onViewClicked'"); tvZswIconXyView=view;
    tvZswIconXyView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbWechat = null;
    target.llWechat = null;
    target.cbAlipay = null;
    target.llAlipay = null;
    target.cbBank = null;
    target.llBank = null;
    target.tvMoney = null;
    target.rllContent = null;
    target.rtvPay = null;

    // Removing the listeners matters because each anonymous listener holds the final target, and
    // through it the activity.
    llWechatView.setOnClickListener(null);
    llWechatView = null;

    llAlipayView.setOnClickListener(null);
    llAlipayView = null;

    llBankView.setOnClickListener(null);
    llBankView = null;

    rllContentView.setOnClickListener(null);
    rllContentView = null;

    rtvPayView.setOnClickListener(null);
    rtvPayView = null;

    tvZswIconXyView.setOnClickListener(null);
    tvZswIconXyView = null;


    this.target = null;
  }
}
