package com.core.sxtx.common.utils;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: while it runs the TextView shows the seconds left ("59s") and cannot be clicked;
 * at the end its text, colour and clickability come back. With a listener instead of a
 * TextView, only the finish is reported.
 */
public class TimeCount extends CountDownTimer {

    private TextView textView;
    private timerCountListener listener;
    private CharSequence oldText;
    private ColorStateList oldColors;
    private Integer countColor;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public TimeCount(long millisInFuture, long countDownInterval, timerCountListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    /** The text colour used while counting down. */
    public void setTextColor(int color) {
        countColor = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView == null) {
            return;
        }
        if (oldText == null) {
            oldText = textView.getText();
            oldColors = textView.getTextColors();
            if (countColor != null) {
                textView.setTextColor(countColor);
            }
        }
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText(Math.round(millisUntilFinished / 1000f) + "s");
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            if (oldText != null) {
                textView.setText(oldText);
                textView.setTextColor(oldColors);
            }
            textView.setEnabled(true);
            textView.setClickable(true);
        }
        if (listener != null) {
            listener.timerCountFinish();
        }
    }

    public interface timerCountListener {
        void timerCountFinish();
    }
}
