/*
 * Shows a first-step dialog with one input field for a phone number and a confirm text view,
 * inside an RxDialog. Each constructor lets RxDialog build the window and then calls initView to
 * inflate the layout and bind both views. The caller sets the confirm listener and reads the typed
 * number.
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

public class GiveFirstDialog extends RxDialog {
    private TextView mTvSure;
    private EditText editText;

    public GiveFirstDialog(Context context) {
        super(context);
        initView();

    }

    public GiveFirstDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public GiveFirstDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public GiveFirstDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();

    }

    public GiveFirstDialog(Activity activity) {
        super(activity);
        initView();
    }



    public EditText getPhoneView() {
        return editText;
    }


    public void setSure(String str) {
        mTvSure.setText(str);

    }

    public TextView getSureView() {
        return mTvSure;
    }

    public String getPhone() {
        return editText.getText().toString();
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);

    }

    private void initView() {
        //view:里面有内容的区域
        // 不能直接加到dialog里面，必须调用setContentview方法加进去
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_give_first, null);
        mTvSure = view.findViewById(R.id.tv_sure);
        // The input is looked up under the id tv_phone and cast to EditText by the generic
        // findViewById, so that view in the layout must be an EditText or the assignment throws
        // ClassCastException.
        editText = view.findViewById(R.id.tv_phone);
        setContentView(view);
    }
}
