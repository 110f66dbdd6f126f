/*
 * Wraps a plain Dialog around an inflated layout that holds one text input and two tappable
 * labels. Those three views are handed out through getters, so the caller attaches its own click
 * handling and reads the entered text; the dialog itself sets no listeners.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class RestPswDialog extends Dialog {
    private Context context;
    private EditText editText;
    private TextView cancle_yv;
    private TextView sure_yv;
    public RestPswDialog(@NonNull Context context) {
        super(context);
        initView();
    }
    public RestPswDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }
    private void initView() {
        // Inflated with no parent because setContentView attaches it to the dialog window right
        // afterwards.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rest_psw, null);
        editText = (EditText) dialogView.findViewById(R.id.editText);
        cancle_yv = (TextView) dialogView.findViewById(R.id.tv_cancle);
        sure_yv = (TextView) dialogView.findViewById(R.id.tv_sure);
        setContentView(dialogView);
    }
    public TextView getCancle_yv() {
        return cancle_yv;
    }

    public TextView getSure() {
        return sure_yv;
    }


    public EditText getEditText() {
        return editText;
    }
}
