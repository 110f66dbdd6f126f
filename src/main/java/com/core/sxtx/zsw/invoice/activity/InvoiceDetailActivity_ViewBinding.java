/*
 * Connects the invoice-detail screen's eight view fields to views found under the given source
 * view. Each field is looked up by id and cast to its declared type, and no listeners are
 * attached, because that screen sets its own. unbind nulls every field and then the stored target,
 * so a second call throws IllegalStateException. The binding keeps a reference to the activity
 * until unbind runs.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with its description string if the id is missing from source or the
        // view has a different type, so every id listed must exist in the layout.
        target.txtInvoice = Utils.findRequiredViewAsType(source, R.id.txt_invoice, "field 'txtInvoice'", TextView.class);
        target.txtInvoiceType = Utils.findRequiredViewAsType(source, R.id.txt_invoice_type, "field 'txtInvoiceType'", TextView.class);
        target.txtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.txt_invoice_title, "field 'txtInvoiceTitle'", TextView.class);
        target.txtExpressCompany = Utils.findRequiredViewAsType(source, R.id.txt_express_company, "field 'txtExpressCompany'", TextView.class);
        target.txtExpressNumber = Utils.findRequiredViewAsType(source, R.id.txt_express_number, "field 'txtExpressNumber'", TextView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.btnDown = Utils.findRequiredViewAsType(source, R.id.btn_down, "field 'btnDown'", Button.class);
        target.btnReopen = Utils.findRequiredViewAsType(source, R.id.btn_reopen, "field 'btnReopen'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtInvoice = null;
        target.txtInvoiceType = null;
        target.txtInvoiceTitle = null;
        target.txtExpressCompany = null;
        target.txtExpressNumber = null;
        target.rvOrder = null;
        target.btnDown = null;
        target.btnReopen = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
