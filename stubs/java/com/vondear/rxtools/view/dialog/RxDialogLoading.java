package com.vondear.rxtools.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.vondear.rxtools.R;

/**
 * Stand-in for RxTools' RxDialogLoading: a small box with a spinning indicator and "加载中...",
 * that stays until dismissed (touching outside does not close it).
 */
public class RxDialogLoading extends RxDialog {

    private ProgressBar mLoadingView;

    public RxDialogLoading(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rxtools_dialog_loading, null);
        mLoadingView = (ProgressBar) view.findViewById(R.id.rxtools_pb_loading);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public ProgressBar getLoadingView() {
        return mLoadingView;
    }
}
