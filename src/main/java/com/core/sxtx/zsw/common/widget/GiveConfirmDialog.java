/*
 * Shows a confirmation dialog listing a nickname, a username and a phone number, with confirm and
 * cancel text views. The five constructors all defer to RxDialog and then run initView, which
 * binds the five text views from one layout and makes it the content view, so the setters are
 * usable as soon as the object exists. Texts and click handlers come from the caller through the
 * paired setters and view getters. No code here dismisses the dialog on a tap, so a handler that
 * should close it has to call dismiss itself.
 */
package com.core.sxtx.zsw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.dialog.RxDialog;

public class GiveConfirmDialog extends RxDialog {
    private TextView tv_nick_name;
    private TextView tv_username;
    private TextView tv_phone;
    private TextView mTvSure;
    private TextView mTvCancel;

    public GiveConfirmDialog(Context context) {
        super(context);
        initView();

    }

    public GiveConfirmDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public GiveConfirmDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public GiveConfirmDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();

    }

    public GiveConfirmDialog(Activity activity) {
        super(activity);
        initView();
    }




    /**
     * Each setter writes the string unchanged; any formatting, such as masking a phone number, is
     * left to the caller.
     */
    public void setUsername(String str) {
        tv_username.setText(str);
    }

    public void setPhone(String str) {

        tv_phone.setText(str);
    }
    public TextView getPhoneView() {
        return tv_phone;
    }
    public TextView getUsernameView() {
        return tv_username;
    }


    public void setNickName(String str) {
        tv_nick_name.setText(str);
    }
    public TextView getNickNameView() {
        return tv_nick_name;
    }




    public void setSure(String str) {
        mTvSure.setText(str);

    }

    public TextView getSureView() {
        return mTvSure;
    }



    public void setCancel(String str) {
        mTvCancel.setText(str);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    /**
     * Replaces any listener set earlier on the same view, since a view holds one click listener at
     * a time.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }

    private void initView() {
        //view:里面有内容的区域
        // 不能直接加到dialog里面，必须调用setContentview方法加进去
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_give_confirm, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        tv_nick_name = view.findViewById(R.id.tv_nick_name);
        tv_username = view.findViewById(R.id.tv_username);
        tv_phone = view.findViewById(R.id.tv_phone);
        setContentView(view);
    }
}
