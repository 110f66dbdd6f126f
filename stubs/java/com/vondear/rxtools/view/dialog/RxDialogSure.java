package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vondear.rxtools.R;

/**
 * Stand-in for RxTools' RxDialogSure: a title, a message and one confirm button that closes the
 * dialog unless the caller sets its own listener.
 */
public class RxDialogSure extends RxDialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;

    public RxDialogSure(Context context) {
        super(context);
        initView();
    }

    public RxDialogSure(Activity context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_sure, null);
        mTvTitle = (TextView) view.findViewById(R.id.rxtools_tv_title);
        mTvContent = (TextView) view.findViewById(R.id.rxtools_tv_content);
        mTvSure = (TextView) view.findViewById(R.id.rxtools_tv_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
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
}
