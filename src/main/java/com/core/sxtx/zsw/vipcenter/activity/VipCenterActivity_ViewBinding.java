/*
 * Links the views of the member center layout to the activity's fields and routes clicks on the
 * back area and the pay button to onViewClicked. The constructor looks up each id in the source
 * view and fails if a view is missing or has the wrong type. unbind clears the fields and
 * listeners and can run only once.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class VipCenterActivity_ViewBinding<T extends VipCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View backImgLineView;

  private View tvToPayView;

  @UiThread
  public VipCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img_line, "field 'backImgLine' and method 'onViewClicked'");
    target.backImgLine = Utils.castView(view, R.id.back_img_line, "field 'backImgLine'", LinearLayout.class);
    backImgLineView = view;
    // The debouncing listener drops a repeat click that arrives before its posted reset runs, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.llNoVip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'llNoVip'", LinearLayout.class);
    target.llVipHistory = Utils.findRequiredViewAsType(source, R.id.ll_vip_history, "field 'llVipHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    tvToPayView = view;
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
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backImgLine = null;
    target.tvName = null;
    target.tvVipTime = null;
    target.llNoVip = null;
    target.llVipHistory = null;
    target.recyclerView = null;
    target.imageView = null;
    target.tvToPay = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backImgLineView.setOnClickListener(null);
    backImgLineView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;

    this.target = null;
  }
}
