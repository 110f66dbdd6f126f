/*
 * Builds a row of six bordered boxes. A transparent EditText of the same height is stacked over
 * the row, so it receives taps and typing. Every text change runs onContentChanged, which redraws
 * one dot per digit. It then compares the new length with lastLength to choose which listener
 * call, if any, to make. Tapping the view focuses the hidden field and asks for the soft keyboard.
 */
package com.core.sxtx.zsw.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 6位支付密码输入框: six boxes that show a dot per digit typed into a hidden number field.
 * The listener hears each deletion and, once six digits are in, the completed entry.
 */
public class SecurityCodeView extends RelativeLayout {

    /**
     * Sets both the number of boxes and the length filter, so the two always match.
     */
    private static final int LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * The length at the previous change. It tells a deletion apart from growth.
     */
    private int lastLength;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The stroke is at least 1px, even on low-density screens.
            border.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Zero width with weight 1 splits the row equally between the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            if (i > 0) {
                // The negative margin overlaps each box's left border with its neighbour's right
                // border, so shared edges draw as one line. At density 2 the margin is -2px.
                params.leftMargin = (int) (-Math.max(1, density));
            }
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps the text at six characters, so length never exceeds LENGTH.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setBackground(null);
        // Transparent text and no cursor hide the real digits, so only the dots in the boxes are
        // visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Turns off long-press, so the text-selection and paste menu does not appear.
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onContentChanged(s.length());
            }
        });
        // Matches the 44dp box height, so the hidden field covers the whole row.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density));
        addView(editText, editParams);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    private void onContentChanged(int length) {
        for (int i = 0; i < LENGTH; i++) {
            // Length 3 shows dots in the first three boxes and empties the other three.
            boxes[i].setText(i < length ? "●" : "");
        }
        // lastLength is updated before the listener check, so a listener set later still compares
        // against the real previous length.
        int previous = lastLength;
        lastLength = length;
        if (inputCompleteListener == null) {
            return;
        }
        // Any shrink, including clearEditText going from 6 to 0, counts as a deletion.
        // inputComplete fires only when the length reaches 6 from fewer, so 5 to 6 fires it but a
        // change that stays at 6 does not.
        if (length < previous) {
            inputCompleteListener.deleteContent(true);
        } else if (length == LENGTH && previous < LENGTH) {
            inputCompleteListener.inputComplete();
        }
    }

    private void showKeyboard() {
        // Focus is requested first because the input method shows input only for a focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearEditText() {
        editText.setText("");
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Sends focus requests for the container to the hidden field.
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
