package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxtools.R;

/**
 * Stand-in for RxTools' RxDialogSend: one input and a send button; the caller decides what the
 * button does and when the dialog closes.
 */
public class RxDialogSend extends RxDialog {

    private EditText mEditText;
    private TextView mTvSure;

    public RxDialogSend(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_send, null);
        mEditText = (EditText) view.findViewById(R.id.rxtools_et_content);
        mTvSure = (TextView) view.findViewById(R.id.rxtools_tv_sure);
        setContentView(view);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getSureView() {
        return mTvSure;
    }
}
