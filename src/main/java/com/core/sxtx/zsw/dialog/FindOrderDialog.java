package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.core.sxtx.zsw.R;

/**
 * Tells the user where to find an order number (OrderFindPhoneActivity's help icon); the button
 * closes it.
 */
public class FindOrderDialog extends Dialog {

    public FindOrderDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_find_order, null);
        view.findViewById(R.id.tv_find_order_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
