package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxtools.R;

/**
 * Stand-in for RxTools' RxDialogEditSureCancel: a title, a hidden description line, one input,
 * and confirm and cancel buttons that close the dialog unless the caller sets its own listeners.
 */
public class RxDialogEditSureCancel extends RxDialog {

    private TextView mTvTitle;
    private TextView mTvDesc;
    private EditText mEditText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_edit_sure_cancel, null);
        mTvTitle = (TextView) view.findViewById(R.id.rxtools_tv_title);
        mTvDesc = (TextView) view.findViewById(R.id.rxtools_tv_desc);
        mEditText = (EditText) view.findViewById(R.id.rxtools_et_content);
        mTvSure = (TextView) view.findViewById(R.id.rxtools_tv_sure);
        mTvCancel = (TextView) view.findViewById(R.id.rxtools_tv_cancel);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvSure.setOnClickListener(close);
        mTvCancel.setOnClickListener(close);
        setContentView(view);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    /** Hidden until the caller makes it visible. */
    public TextView getDescView() {
        return mTvDesc;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
