/*
 * A withdrawal dialog whose constructors each call initView after the base dialog is built,
 * inflating dialog_withdraw and keeping references to its card number, bank, confirm, cancel and
 * input views. Callers then fill text through the setters and reach the views through the getters,
 * for example to attach click listeners or read the typed text from getEditText.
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

public class WithdrawDialog extends RxDialog {
    private TextView mTvSure;
    private TextView mTvCancel;
    private EditText editText;
    private TextView tv_card_number;
    private TextView tv_exchange_bank;

    public WithdrawDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public WithdrawDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public WithdrawDialog(Context context) {
        super(context);
        initView();
    }

    public WithdrawDialog(Activity activity) {
        super(activity);
        initView();
    }

    public WithdrawDialog(Context context, float scale, int gravity) {
        super(context, scale, gravity);
        initView();
    }

    /**
     * Only changes the shown text.
     */
    public void setBankCard(String number){
        tv_card_number.setText(number);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setSure(String text) {
        this.mTvSure.setText(text);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    /**
     * No setter exists for this view, so callers set its text or listener through this getter.
     */
    public TextView getExchangeView(){
        return this.tv_exchange_bank;
    }

    public void setCancel(String text) {
        this.mTvCancel.setText(text);
    }

    private void initView() {
        // Inflated with no parent, so the root's XML layout params are not applied until
        // setContentView attaches it as the dialog content; the fields are filled first so the
        // getters work as soon as construction ends.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_withdraw, null);
        tv_card_number= (TextView) inflate.findViewById(R.id.tv_card_number);
        tv_exchange_bank = (TextView) inflate.findViewById(R.id.tv_exchange_bank);
        mTvSure = (TextView) inflate.findViewById(R.id.tv_sure);
        mTvCancel = (TextView) inflate.findViewById(R.id.tv_cancle);
        editText = (EditText) inflate.findViewById(R.id.editText);
        setContentView(inflate);

    }
}
