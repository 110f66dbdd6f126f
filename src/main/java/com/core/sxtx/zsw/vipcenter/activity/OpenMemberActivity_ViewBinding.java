/*
 * Binds OpenMemberActivity's annotated fields to views found in the given source view and wires
 * the WeChat row, the Alipay row and the pay button to onViewClicked. The three clickable views
 * are kept in fields so unbind can remove their listeners. unbind then nulls every bound field and
 * the target, and can run only once.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class OpenMemberActivity_ViewBinding<T extends OpenMemberActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are held only so unbind can detach their listeners.
   */
  private View view2131755735;

  private View view2131755737;

  private View view2131755739;

  @UiThread
  public OpenMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.rvMemberPay = Utils.findRequiredViewAsType(source, R.id.rv_member_pay, "field 'rvMemberPay'", RecyclerView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    view2131755735 = view;
    // The debouncing listener drops clicks that arrive in quick succession, then forwards the view
    // to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_m = Utils.findRequiredViewAsType(source, R.id.ll_m, "field 'll_m'", LinearLayout.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131755739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_m = Utils.findRequiredViewAsType(source, R.id.txt_m, "field 'txt_m'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMemberPay = null;
    target.rbWechat = null;
    target.llWechatPay = null;
    target.ll_m = null;
    target.rbAlipay = null;
    target.llAlipay = null;
    target.btPay = null;
    target.txt_m = null;

    // Detaching the listeners means the views no longer reach the target through them.
    view2131755735.setOnClickListener(null);
    view2131755735 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755739.setOnClickListener(null);
    view2131755739 = null;

    this.target = null;
  }
}
