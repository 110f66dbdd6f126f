/*
 * Hint dialog with a title, a description, an extra hint line and two buttons; the confirm button
 * is an RTextView from a widget library. It registers no listeners, so callers set the texts
 * through the setters and attach click handling through getCancle_yv and getSure. Both
 * constructors inflate the layout before they return, so the setters work at once.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.ruffian.library.widget.RTextView;

public class MyHintDialog extends Dialog {
    private TextView cancel_yv;
    private RTextView sure_yv;
    private TextView content;
    private TextView title;
    private TextView hint;

    public MyHintDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public MyHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_hint, null);

        cancel_yv = view.findViewById(R.id.tv_cancle);
        hint = view.findViewById(R.id.tv_hint);
        sure_yv = view.findViewById(R.id.tv_sure);
        content = view.findViewById(R.id.tv_desc);
        title = view.findViewById(R.id.tv_title);

        setContentView(view);
    }

    public TextView getCancle_yv() {
        return cancel_yv;
    }
    /**
     * Exposes the hint view itself, so callers can change more than its text.
     */
    public TextView getHintView() {
        return hint;
    }

    public TextView getContent() {
        return content;
    }

    public void setHint(String content_s) {
        hint.setText(content_s);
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

    /**
     * Returned with its RTextView type rather than widened to TextView.
     */
    public RTextView getSure() {
        return sure_yv;
    }

    public void goneTitle() {
        title.setVisibility(View.GONE);
    }

}
