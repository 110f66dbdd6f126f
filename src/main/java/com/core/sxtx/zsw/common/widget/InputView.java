/*
 * Builds a chat input bar entirely in code, stacking a hairline, a horizontal row of controls and
 * a hidden eight-column emoji grid. The text field and the hold-to-talk button share one weighted
 * slot, and setVoiceMode shows exactly one of them. The emoji toggle switches between the panel
 * and the keyboard, hiding one as it shows the other, and a tap on the field closes the panel. A
 * host registers its InputListener with setInputMenuList; with none set, send still clears the
 * field and the voice button still consumes its touches.
 */
package com.core.sxtx.zsw.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

/**
 * 评论/聊天输入栏: [voice toggle] [text field | hold-to-talk button] [emoji] [send], with an
 * emoji panel below. Send clears the field and hands its text to the listener; the
 * hold-to-talk button passes its touches to the listener, which records.
 */
public class InputView extends LinearLayout {

    /**
     * Twenty-four emoji that fill exactly three rows of the eight-column panel; each is inserted
     * as plain text, so any string added here is typed as-is.
     */
    private static final String[] EMOJI = {
            "😀", "😁", "😂", "😃", "😄", "😉", "😊", "😍", "😘", "😜", "😎", "😏", "😐", "😔",
            "😢", "😭", "😡", "😱", "👍", "👏", "🙏", "💪", "🌹", "❤"};

    private final EditText editText;
    private final Button voiceButton;
    private final ImageView voiceToggle;
    private final TextView emojiToggle;
    private final GridLayout emojiPanel;
    private final float density;
    private InputListener inputListener;
    /**
     * Tracks which of the field and the voice button is shown; only setVoiceMode writes it, and
     * the voice toggle flips it.
     */
    private boolean voiceMode;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // This must be set before any dp() call below, since dp multiplies by it and would size
        // every child from zero.
        density = getResources().getDisplayMetrics().density;

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // At densities under 1, half a dp truncates to 0 (at 0.75 it is 0.875, truncated to 0), so
        // the line is held at least 1 px tall.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(8), dp(6), dp(8), dp(6));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        voiceToggle = new ImageView(context);
        voiceToggle.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVoiceMode(!voiceMode);
            }
        });
        bar.addView(voiceToggle, new LayoutParams(dp(32), dp(32)));

        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setMaxLines(4);
        editText.setPadding(dp(8), dp(6), dp(8), dp(6));
        editText.setBackground(rounded(Color.parseColor("#F5F5F5"), Color.parseColor("#DDDDDD")));
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the field only closes the emoji panel; it leaves the keyboard to the
                // system.
                emojiPanel.setVisibility(GONE);
            }
        });
        // Weight 1 with zero width gives the field all the space left between the fixed 32 dp
        // toggles and the 56 dp send button.
        LayoutParams fieldParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        fieldParams.leftMargin = dp(6);
        fieldParams.rightMargin = dp(6);
        bar.addView(editText, fieldParams);

        voiceButton = new Button(context);
        voiceButton.setText(R.string.rc_audio_input);
        voiceButton.setVisibility(GONE);
        voiceButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inputListener != null) {
                    inputListener.onVoiceInputToggleTouch(v, event);
                }
                // Returning true on every event keeps the whole press on this button, up event
                // included, even with no listener; the button's own click handling therefore never
                // runs.
                return true;
            }
        });
        // A copy of the field's params, so the voice button takes the same weighted slot and
        // margins without sharing one params object.
        bar.addView(voiceButton, new LayoutParams(fieldParams));

        emojiToggle = new TextView(context);
        emojiToggle.setText("☺");
        emojiToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        emojiToggle.setGravity(Gravity.CENTER);
        emojiToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap goes back to typing and raises the keyboard. The first leaves voice
                // mode and hides the keyboard before showing the panel, so the field is visible
                // again to receive the emoji.
                if (emojiPanel.getVisibility() == VISIBLE) {
                    emojiPanel.setVisibility(GONE);
                    showSoftInput();
                } else {
                    setVoiceMode(false);
                    hideSoftInput();
                    emojiPanel.setVisibility(VISIBLE);
                }
            }
        });
        bar.addView(emojiToggle, new LayoutParams(dp(32), dp(32)));

        Button send = new Button(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Padding and both minimum heights are cleared so the Button's default minimum does not
        // override the 34 dp height from sendParams.
        send.setPadding(0, 0, 0, 0);
        send.setMinHeight(0);
        send.setMinimumHeight(0);
        send.setGravity(Gravity.CENTER);
        send.setBackground(rounded(Color.parseColor("#4C9CFE"), Color.parseColor("#4C9CFE")));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the field is cleared, so the listener gets what was
                // typed even though the field is already empty when it runs; an empty field still
                // sends an empty string.
                String text = editText.getText().toString();
                editText.setText("");
                if (inputListener != null) {
                    inputListener.onSendToggleClick(v, text);
                }
            }
        });
        LayoutParams sendParams = new LayoutParams(dp(56), dp(34));
        sendParams.leftMargin = dp(6);
        bar.addView(send, sendParams);

        emojiPanel = new GridLayout(context);
        // Eight columns of 40 dp cells, which the 24 emoji fill in exactly three rows.
        emojiPanel.setColumnCount(8);
        emojiPanel.setPadding(dp(8), dp(4), dp(8), dp(8));
        emojiPanel.setVisibility(GONE);
        for (final String emoji : EMOJI) {
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSelectionStart gives -1 when the field has no cursor, so the value is
                    // raised to 0 and the emoji goes to the start; otherwise it goes in at the
                    // cursor, and selected text is kept rather than replaced.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    editText.getText().insert(start, emoji);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = dp(40);
            params.height = dp(40);
            emojiPanel.addView(item, params);
        }
        addView(emojiPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setInputMenuList(InputListener listener) {
        // Replaces any earlier listener; null turns off the callbacks, but the buttons keep their
        // other effects.
        inputListener = listener;
    }

    /**
     * This getter and the next two return the same field.
     */
    public EditText getInputEditText() {
        return editText;
    }

    public EditText getEditTextView() {
        return editText;
    }

    public EditText getEditText() {
        return editText;
    }

    public void hideVoiceImage() {
        // Leaves voice mode first, so the field stays visible once the toggle that could bring it
        // back is gone.
        setVoiceMode(false);
        voiceToggle.setVisibility(GONE);
    }

    public void hideEmojImage() {
        // The panel is hidden too, since the toggle that closes it is about to go.
        emojiPanel.setVisibility(GONE);
        emojiToggle.setVisibility(GONE);
    }

    /** Closes the emoji panel and the keyboard. */
    public void collapseExtension() {
        emojiPanel.setVisibility(GONE);
        hideSoftInput();
    }

    public void showSoftInput() {
        // Voice mode is always left first, because the keyboard needs the field visible and
        // focused; SHOW_IMPLICIT lets the system decline, and the emoji panel is left as it is.
        setVoiceMode(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The one place that swaps the field and the voice button. Entering voice mode also closes the
     * panel and the keyboard, while leaving it raises nothing.
     */
    private void setVoiceMode(boolean voice) {
        voiceMode = voice;
        editText.setVisibility(voice ? GONE : VISIBLE);
        voiceButton.setVisibility(voice ? VISIBLE : GONE);
        voiceToggle.setImageResource(voice ? android.R.drawable.ic_menu_edit : android.R.drawable.ic_btn_speak_now);
        if (voice) {
            emojiPanel.setVisibility(GONE);
            hideSoftInput();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, dp(6) is 15.75 plus 0.5, so 16, and dp(8) is
     * 21 plus 0.5, so 21.
     */
    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private GradientDrawable rounded(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        // The stroke keeps the same 1 px floor as the top line.
        drawable.setStroke(Math.max(1, dp(0.5f)), stroke);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    public interface InputListener {
        /** 按住说话 button touches */
        void onVoiceInputToggleTouch(View v, MotionEvent event);

        /** 点击发送, with the text that was in the field */
        void onSendToggleClick(View v, String string);
    }
}
