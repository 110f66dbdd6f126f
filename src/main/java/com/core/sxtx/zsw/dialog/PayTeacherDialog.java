/*
 * Dialog with an amount input, a number text and a confirm button, all returned through getters
 * for the caller to read and wire up. A TextWatcher on the input removes a leading zero every time
 * the text changes.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class PayTeacherDialog extends Dialog {
    private EditText editText;
    private TextView number;
    private TextView sure_yv;
    /**
     * Only the themed constructor sets this field; the one-argument constructor leaves it null.
     */
    private Context context;
    public PayTeacherDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public PayTeacherDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_teacher, null);
        editText  = view.findViewById(R.id.editText);
        number = view.findViewById(R.id.number_tv);
        sure_yv = view.findViewById(R.id.tv_sure);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // s.replace runs this watcher again, so "007" loses one zero per pass and ends as
                // "7", and a lone "0" ends empty; "100" stays unchanged because only a leading
                // zero is removed.
                if (s.toString().length() > 0 && editable.startsWith("0")) {
                    s.replace(0,1,"");//开头的字符如果为0，则取代第一位0为空
                }
            }
        });
        setContentView(view);
    }

    public TextView getNumber() {
        return number;
    }

    public TextView getSure() {
        return sure_yv;
    }

    public EditText getEditText(){
        return editText;
    }
}
