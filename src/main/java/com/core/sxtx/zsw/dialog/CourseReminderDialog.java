/*
 * Reminder dialog with a title, a description and two buttons whose texts the caller sets. It
 * registers no click listeners, so callers attach their own to the views returned by getCancle_yv
 * and getSure. Both constructors run initView, so every setter works right after construction.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class CourseReminderDialog extends Dialog {
    private TextView cancel_yv;
    private TextView sure_yv;
    private TextView content;
    private TextView title;

    public CourseReminderDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CourseReminderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_course_reminder, null);

        cancel_yv = view.findViewById(R.id.tv_cancle);
        sure_yv = view.findViewById(R.id.tv_sure);
        content = view.findViewById(R.id.tv_desc);
        title = view.findViewById(R.id.tv_title);

        setContentView(view);
    }

    /**
     * Returns the left button, which has no listener until the caller adds one.
     */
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
     * GONE removes the title from the layout, so it takes up no space; INVISIBLE would still
     * reserve it.
     */
    public void goneTitle() {
        title.setVisibility(View.GONE);
    }

}
