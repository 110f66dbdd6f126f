/*
 * Wraps a fixed exchange layout in an RxDialog: a description label, a spinner, a total label, an
 * input field, and confirm and cancel text views. Every constructor hands its arguments to
 * RxDialog and then calls initView, which looks up all six views and installs the layout as
 * content. No listener is set and no value is computed inside the class; the caller fills the
 * spinner, writes the texts and hooks up both buttons through the returned views.
 */
package com.core.sxtx.zsw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.dialog.RxDialog;

public class ExchangeIntegralDialog extends RxDialog {
    private TextView tv_integral_des;

    private Spinner spinner;
    private TextView tv_integral_total;
    private TextView mTvSure;
    private TextView mTvCancel;
    private EditText editText;

    public ExchangeIntegralDialog(Context context) {
        super(context);
        initView();

    }

    public ExchangeIntegralDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public ExchangeIntegralDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public ExchangeIntegralDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();

    }

    public ExchangeIntegralDialog(Activity activity) {
        super(activity);
        initView();
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getTotalUseView() {
        return tv_integral_total;
    }

    public TextView getIntegralDesView() {
        return tv_integral_des;
    }

    /**
     * No adapter is attached in this class, so the spinner's choices come from the caller or the
     * layout.
     */
    public Spinner getSpinner() {
        return spinner;
    }

    public void setIntegralDesView(String str) {
        tv_integral_des.setText(str);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setSure(String str) {
        mTvSure.setText(str);

    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public void setCancel(String str) {
        mTvCancel.setText(str);
    }

    private void initView() {
        //view:里面有内容的区域
        // 不能直接加到dialog里面，必须调用setContentview方法加进去
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_ecxchange_integral, null);
        tv_integral_des = view.findViewById(R.id.tv_integral_des);
        spinner = view.findViewById(R.id.spinner);
        tv_integral_total = view.findViewById(R.id.tv_integral_total);
        mTvSure = view.findViewById(R.id.tv_sure);
        // The cancel view's id is spelled tv_cancle, and any rename has to match the layout
        // resource.
        mTvCancel = view.findViewById(R.id.tv_cancle);
        editText = view.findViewById(R.id.editText);
        setContentView(view);
    }
}
