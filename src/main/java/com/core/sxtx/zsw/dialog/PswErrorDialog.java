/*
 * Two-button message dialog built on the dialog_rest_psw_error layout. It holds title, description
 * and button views and registers no listeners. Callers set the texts through the setters and
 * attach click handlers through getCancle_yv and getSure.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class PswErrorDialog extends Dialog {
    private TextView cancel_yv;
    private TextView sure_yv;
    private TextView content;
    private TextView title;

    public PswErrorDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public PswErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rest_psw_error, null);

        cancel_yv = view.findViewById(R.id.tv_cancle);
        sure_yv = view.findViewById(R.id.tv_sure);
        content = view.findViewById(R.id.tv_desc);
        title = view.findViewById(R.id.tv_title);

        setContentView(view);
    }

    public TextView getCancle_yv() {
        return cancel_yv;
    }

    public void setContent(String content_s) {
        content.setText(content_s);
    }

    public void setTitle(String title_s) {
        title.setText(title_s);
    }

    public void setRighttit(String s) {
        sure_yv.setText(s);
    }

    public void setLefttit(String s) {
        cancel_yv.setText(s);
    }

    public TextView getSure() {
        return sure_yv;
    }

    /**
     * Returns the description text view, not the dialog's whole content.
     */
    public TextView getContentView() {
        return content;
    }

    /**
     * GONE hides the title and frees its space in the layout.
     */
    public void goneTitle() {
        title.setVisibility(View.GONE);
    }

}
