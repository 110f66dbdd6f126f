/*
 * Wires an OrderDetailActivity to its inflated layout. The constructor finds each required view
 * under the source view, casts it to the widget type of its field and stores it on the activity.
 * Six of those views, the coupon and invoice rows and the sub, backpag, cancel and pay buttons,
 * also get a debouncing click listener that passes the clicked view to the activity's single
 * onViewClicked(View) handler, so that handler must tell them apart by the view it receives. Those
 * six views are also kept in private fields so that unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.core.sxtx.zsw.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

/**
 * The type bound lets a subclass of OrderDetailActivity use this binding too; target becomes null
 * after unbind, and that is how a second unbind is detected.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener; they are set once in the
   * constructor and exist only so unbind can clear those listeners.
   */
  private View view2131755742;

  private View view2131755745;

  private View view2131755752;

  private View view2131755747;

  private View view2131755749;

  private View view2131755750;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtOrderCode = Utils.findRequiredViewAsType(source, R.id.txt_order_code, "field 'txtOrderCode'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txt_sum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txt_sum'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the plain
    // View in hand so the listener can be attached and the view stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    view2131755742 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this same handler; p0 is the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.txtInvoice = Utils.findRequiredViewAsType(source, R.id.txt_invoice, "field 'txtInvoice'", TextView.class);
    target.txtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoice_type, "field 'txtInvoiceType'", TextView.class);
    target.txtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.txt_invoice_title, "field 'txtInvoiceTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.txt_invoice_status, "field 'txtInvoiceStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", RelativeLayout.class);
    view2131755745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
    target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
    view2131755752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is bound without a listener, so it has no tracking field and unbind only nulls it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_backpag, "field 'btnBackpag' and method 'onViewClicked'");
    target.btnBackpag = Utils.castView(view, R.id.btn_backpag, "field 'btnBackpag'", Button.class);
    view2131755747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131755749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view2131755750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind sets this.target to null, so a second call throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree.
    target.txtOrderCode = null;
    target.txtCreateTime = null;
    target.rv = null;
    target.txtCoupon = null;
    target.txtStatus = null;
    target.txt_sum = null;
    target.llCoupon = null;
    target.txtInvoice = null;
    target.txtInvoiceType = null;
    target.txtInvoiceTitle = null;
    target.txtAddress = null;
    target.txtInvoiceStatus = null;
    target.llInvoice = null;
    target.txtInfo = null;
    target.btnSub = null;
    target.llBottom = null;
    target.btnBackpag = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.llPay = null;

    // Each anonymous listener holds the target activity, so the listener is removed before the
    // view reference is dropped; otherwise a view that outlives the activity could keep it
    // reachable.
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
    view2131755752.setOnClickListener(null);
    view2131755752 = null;
    view2131755747.setOnClickListener(null);
    view2131755747 = null;
    view2131755749.setOnClickListener(null);
    view2131755749 = null;
    view2131755750.setOnClickListener(null);
    view2131755750 = null;

    this.target = null;
  }
}
