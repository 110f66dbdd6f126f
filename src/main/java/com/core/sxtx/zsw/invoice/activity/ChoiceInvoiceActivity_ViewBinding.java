/*
 * Connects the invoice-choice screen's widget fields to views found under the given source view,
 * and sends clicks on seven of them to the activity's single onViewClicked handler. The
 * constructor looks up each view by id and casts it to its field's type. For each clickable view
 * it also keeps the view in a private field and attaches a click listener. unbind undoes this: it
 * clears the activity's fields, detaches the listeners through the kept views, and nulls target so
 * that a second call throws. The binding keeps a reference to the activity until unbind runs.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;

public class ChoiceInvoiceActivity_ViewBinding<T extends ChoiceInvoiceActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * These views exist only so that unbind can detach their click listeners after the activity's
     * own fields have been cleared. Views without a listener are not kept here.
     */
    private View txtEleView;
    private View txtPaperView;
    private View txtPersonView;
    private View txtUnitView;
    private View btnChoiceAddressView;
    private View rlAddressView;
    private View btnOkView;

    @UiThread
    public ChoiceInvoiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view. Its value is copied into the
        // matching kept-view field before the next lookup overwrites it.
        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field and method in that error. So the layout must contain every id bound
        // here.
        view = Utils.findRequiredView(source, R.id.txt_ele, "field 'txtEle' and method 'onViewClicked'");
        target.txtEle = Utils.castView(view, R.id.txt_ele, "field 'txtEle'", TextView.class);
        txtEleView = view;
        // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_paper, "field 'txtPaper' and method 'onViewClicked'");
        target.txtPaper = Utils.castView(view, R.id.txt_paper, "field 'txtPaper'", TextView.class);
        txtPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_person, "field 'txtPerson' and method 'onViewClicked'");
        target.txtPerson = Utils.castView(view, R.id.txt_person, "field 'txtPerson'", TextView.class);
        txtPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_unit, "field 'txtUnit' and method 'onViewClicked'");
        target.txtUnit = Utils.castView(view, R.id.txt_unit, "field 'txtUnit'", TextView.class);
        txtUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three edit fields are only looked up and cast. They get no listener and no kept
        // view, so unbind just nulls them.
        target.edtUnitName = Utils.findRequiredViewAsType(source, R.id.edt_unit_name, "field 'edtUnitName'", EditText.class);
        target.edtUnitCode = Utils.findRequiredViewAsType(source, R.id.edt_unit_code, "field 'edtUnitCode'", EditText.class);
        target.edtUnitRemark = Utils.findRequiredViewAsType(source, R.id.edt_unit_remark, "field 'edtUnitRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_choice_address, "field 'btnChoiceAddress' and method 'onViewClicked'");
        target.btnChoiceAddress = Utils.castView(view, R.id.btn_choice_address, "field 'btnChoiceAddress'", Button.class);
        btnChoiceAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address and name/phone labels are display-only. Clicks in the address area are
        // handled by rlAddress, bound below.
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'txtNamePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name txt_price is used as it stands; the id and the description string must
        // match it.
        target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
        target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtPersonName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after a failed setup that never set target, throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtEle = null;
        target.txtPaper = null;
        target.txtPerson = null;
        target.txtUnit = null;
        target.edtUnitName = null;
        target.edtUnitCode = null;
        target.edtUnitRemark = null;
        target.btnChoiceAddress = null;
        target.txtAddress = null;
        target.txtNamePhone = null;
        target.rlAddress = null;
        target.llUnit = null;
        target.btnOk = null;
        target.txt_price = null;
        target.edtPersonName = null;

        // The kept views are used here because the activity's fields were nulled just above.
        // Removing the listeners drops the anonymous listeners' hold on target.
        txtEleView.setOnClickListener(null);
        txtEleView = null;
        txtPaperView.setOnClickListener(null);
        txtPaperView = null;
        txtPersonView.setOnClickListener(null);
        txtPersonView = null;
        txtUnitView.setOnClickListener(null);
        txtUnitView = null;
        btnChoiceAddressView.setOnClickListener(null);
        btnChoiceAddressView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
