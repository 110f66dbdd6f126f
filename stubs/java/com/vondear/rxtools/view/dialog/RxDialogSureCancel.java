package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vondear.rxtools.R;

/**
 * Stand-in for RxTools' RxDialogSureCancel: a title, a message, and confirm and cancel buttons
 * that close the dialog unless the caller sets its own listeners.
 */
public class RxDialogSureCancel extends RxDialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_sure_cancel, null);
        mTvTitle = (TextView) view.findViewById(R.id.rxtools_tv_title);
        mTvContent = (TextView) view.findViewById(R.id.rxtools_tv_content);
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

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
