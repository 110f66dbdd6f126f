/*
 * Membership payment dialog that inflates a layout with an amount text, a code entry view and a
 * close icon, and returns them through getters so the caller can fill them and attach listeners.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.SecurityCodeView;

public class MemberPayDialog extends Dialog {
    private TextView number;
    private SecurityCodeView securityCodeView;
    private ImageView close;
    /**
     * Only the themed constructor assigns this field; after the one-argument constructor it is
     * null.
     */
    private Context context;

    public MemberPayDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public MemberPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_member, null);

        securityCodeView = view.findViewById(R.id.edit_security_code);
        number = view.findViewById(R.id.tv_kou);
        close = view.findViewById(R.id.dialog_close);

        setContentView(view);
    }

    public TextView getNumber() {
        return number;
    }

    public SecurityCodeView getSecurityCodeView() {
        return securityCodeView;
    }

    public ImageView getClose() {
        return close;
    }

    /**
     * Returns the same SecurityCodeView as getSecurityCodeView, so either getter can be used.
     */
    public SecurityCodeView getEditSecurityCode() {
        return securityCodeView;
    }
}
