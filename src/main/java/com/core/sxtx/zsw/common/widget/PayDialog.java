/*
 * Shows a plain payment dialog with a close icon, a total price label and a code-entry view,
 * hosted in an RxDialog. Every constructor runs initView after RxDialog's own setup, binding the
 * three views and installing the layout. Nothing is filled or listened to here: the caller writes
 * the total, hooks the close icon and reads the entered code through the getters.
 */
package com.core.sxtx.zsw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.vondear.rxtools.view.dialog.RxDialog;

public class PayDialog extends RxDialog {
    private ImageView ivClose;

    private TextView tvTotalPrice;
    private SecurityCodeView editSecurityCode;

    public PayDialog(Context context) {
        super(context);
        initView();
    }

    public PayDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public PayDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public PayDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();
    }

    public PayDialog(Activity activity) {
        super(activity);
        initView();
    }

    public TextView getTvTotalPrice() {
        return tvTotalPrice;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    /**
     * Callers reach the entered code through this view's own API.
     */
    public SecurityCodeView getEditSecurityCode() {
        return editSecurityCode;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
        ivClose = view.findViewById(R.id.iv_close);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        editSecurityCode = view.findViewById(R.id.edit_security_code);
        setContentView(view);
    }
}
