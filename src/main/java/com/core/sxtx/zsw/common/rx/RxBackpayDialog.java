/*
 * Dialog built from the dialog_backpay2 layout with a logo, a title, number and reason inputs, and
 * confirm and cancel texts. Each constructor calls initView after super, so the view fields are
 * ready before any getter or setter is used. Callers attach their own handling through the
 * returned views.
 */
package com.core.sxtx.zsw.common.rx;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.dialog.RxDialog;

public class RxBackpayDialog extends RxDialog {

    private ImageView mIvLogo;
    private TextView mTvTitle,mTvSure,mTvCancel ;
    private EditText editTextNum;
    private EditText editTextCause;
    public RxBackpayDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public RxBackpayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public RxBackpayDialog(Context context) {
        super(context);
        initView();
    }

    public RxBackpayDialog(Activity activity) {
        super(activity);
        initView();
    }

    public RxBackpayDialog(Context context, float widthScale, int theme) {
        super(context, widthScale, theme);
        initView();
    }


    public ImageView getLogoView() {return mIvLogo;}

    /**
     * Takes a String, so a String argument picks this method and sets the layout's title view;
     * other CharSequence values reach Dialog's own setTitle instead.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public EditText getEditTextNum() {
        return editTextNum;
    }
    public EditText getEditTextCause() {
        return editTextCause;
    }
    public TextView getSureView() {
        return mTvSure;
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }



    private void initView() {
        // Inflated without a parent and installed as the dialog's whole content view.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_backpay2, null);
        mIvLogo = mView.findViewById(R.id.iv_logo);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvSure = mView.findViewById(R.id.tv_sure);
        mTvCancel = mView.findViewById(R.id.tv_cancle);
        editTextNum = mView.findViewById(R.id.edt_number);
        editTextCause = mView.findViewById(R.id.edt_cause2);

        setContentView(mView);
    }

    /**
     * GONE also removes the field from layout, so the other views close the gap; its text can
     * still be read through getEditTextNum.
     */
    public void setNoNumber() {
        editTextNum.setVisibility(View.GONE);
    }
}
