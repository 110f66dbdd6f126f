/*
 * Connects the views of MakeInvoiceActivity's layout to the activity's fields, and sends clicks on
 * the two checkboxes and the rtvMakeInvoice view to the activity's onViewClicked method. The
 * constructor must run after the layout under source is in place. Each lookup is required and
 * fails if its id is missing or the view has the wrong type. unbind undoes this work. It clears
 * the activity's view fields, detaches the three listeners and drops the target, and it may run
 * only once.
 */
package com.core.sxtx.zsw.invoice.activity;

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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class MakeInvoiceActivity_ViewBinding<T extends MakeInvoiceActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * This field and the two below are kept only so that unbind can remove the click listener set on
   * each view.
   */
  private View cbCompanyView;

  private View cbPersonView;

  private View rtvMakeInvoiceView;

  @UiThread
  public MakeInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    cbCompanyView = view;
    // A debouncing listener ignores a second click posted before the first is handled, so rapid
    // taps reach onViewClicked once. All three listeners share that method, so it must tell the
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_person, "field 'cbPerson' and method 'onViewClicked'");
    target.cbPerson = Utils.castView(view, R.id.cb_person, "field 'cbPerson'", CheckBox.class);
    cbPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener, so a single typed lookup is enough and no reference to
    // them is kept.
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.retCompany = Utils.findRequiredViewAsType(source, R.id.ret_company, "field 'retCompany'", REditText.class);
    target.retInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ret_invoice_code, "field 'retInvoiceCode'", REditText.class);
    target.llInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ll_invoice_code, "field 'llInvoiceCode'", LinearLayout.class);
    target.retRemark = Utils.findRequiredViewAsType(source, R.id.ret_remark, "field 'retRemark'", REditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_make_invoice, "field 'rtvMakeInvoice' and method 'onViewClicked'");
    target.rtvMakeInvoice = Utils.castView(view, R.id.rtv_make_invoice, "field 'rtvMakeInvoice'", RTextView.class);
    rtvMakeInvoiceView = view;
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
    // A second call would otherwise reach the view fields already set to null; the explicit
    // exception names the cause instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCompany = null;
    target.cbPerson = null;
    target.tvInvoiceTitle = null;
    target.retCompany = null;
    target.retInvoiceCode = null;
    target.llInvoiceCode = null;
    target.retRemark = null;
    target.rtvMakeInvoice = null;

    // Removing each listener stops later clicks on these views from calling into the target after
    // it has been released.
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
    cbPersonView.setOnClickListener(null);
    cbPersonView = null;
    rtvMakeInvoiceView.setOnClickListener(null);
    rtvMakeInvoiceView = null;

    this.target = null;
  }
}
