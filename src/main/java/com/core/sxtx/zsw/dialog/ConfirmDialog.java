/*
 * Two-button dialog that shows a message and reports the user's choice to an onClickTextListener:
 * false for cancel, true for confirm. The constructors store the message and the listener before
 * initView runs, because initView reads them. The dialog spans the window width and does not close
 * on outside taps. Its buttons do not dismiss it, so closing it is left to the listener.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mInfo;
    private onClickTextListener mOnClickTextListener;

    public ConfirmDialog(@NonNull Context context, String info, onClickTextListener listener) {
        super(context);
        mContext = context;
        mInfo = info;
        mOnClickTextListener = listener;
        // initView copies mInfo into the text view once, so changing mInfo after construction has
        // no visible effect.
        initView();
    }

    public ConfirmDialog(@NonNull Context context, int themeResId, String info, onClickTextListener listener) {
        super(context, themeResId);
        this.mContext = context;
        mInfo = info;
        mOnClickTextListener = listener;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvInfo.setText(mInfo);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT makes the dialog window as wide as the screen instead of as wide as its
        // content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        setContentView(view);
        // Outside touches no longer cancel the dialog, but the back key still can.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The boolean tells the listener which button was pressed.
                mOnClickTextListener.onClickText(false);
                break;
            case R.id.tv_confirm:
                mOnClickTextListener.onClickText(true);
                break;
            default:
                break;
        }
    }

    public interface onClickTextListener {
        void onClickText(boolean isClick);
    }
}
