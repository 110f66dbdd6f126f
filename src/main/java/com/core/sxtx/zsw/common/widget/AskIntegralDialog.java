/*
 * Builds a dialog that inflates a fixed layout holding an amount input field, a text label and a
 * confirm text view, and hands those views to the caller. Each of the five constructors first lets
 * RxDialog set up the window and then runs initView, so the three view fields are filled before
 * any getter or setter can be reached. The dialog never reads the input or reacts to a tap by
 * itself; the caller attaches a click listener and pulls the typed text.
 */
package com.core.sxtx.zsw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.dialog.RxDialog;

public class AskIntegralDialog extends RxDialog {
    private TextView mTvSure;
    private EditText editText;
    private TextView mTvIntegral;

    public AskIntegralDialog(Context context) {
        super(context);
        initView();

    }

    public AskIntegralDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public AskIntegralDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public AskIntegralDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();

    }

    public AskIntegralDialog(Activity activity) {
        super(activity);
        initView();
    }

    public EditText getEditIntegral() {
        return editText;
    }

    public void setSure(String str) {
        mTvSure.setText(str);

    }

    public TextView getSureView() {
        return mTvSure;
    }
    public TextView getmTvIntegral() {
        return mTvIntegral;
    }
    /**
     * Reads the current field content as a plain string, which is empty rather than null when
     * nothing was typed; no parsing or range check happens here.
     */
    public String getInputIntegral() {
        return editText.getText().toString();
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);

    }

    private void initView() {
        //view:里面有内容的区域
        // 不能直接加到dialog里面，必须调用setContentview方法加进去
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_aske_integral, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        editText = view.findViewById(R.id.et_input_integral);
        mTvIntegral = view.findViewById(R.id.tv_integral);
        setContentView(view);
    }
}
