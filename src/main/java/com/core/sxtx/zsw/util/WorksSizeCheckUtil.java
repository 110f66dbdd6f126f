/*
 * One TextWatcher is attached to every field. On each edit it re-checks all fields, sets the
 * button's enabled state and reports the same boolean to the static listener. Nothing runs until
 * the first edit, so the button keeps its initial state until then.
 */
package com.core.sxtx.zsw.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;

/**
 * 输入框检查: after each change, enables the button only while every watched field has text
 * and tells the listener the same.
 * The listener is shared; the screen that set it last receives the changes.
 */
public class WorksSizeCheckUtil {

    /**
     * Static, so it is shared by every watcher in the app and is held until it is replaced.
     */
    private static IEditTextChangeListener mChangeListener;

    public static void setChangeListener(IEditTextChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public static class textChangeListener {

        private final View button;
        private TextView[] editTexts = new TextView[0];

        public textChangeListener(View button) {
            this.button = button;
        }

        /**
         * Replaces the watched array and attaches one shared watcher to each field. An empty call
         * leaves nothing watched.
         */
        public textChangeListener addAllEditText(TextView... editTexts) {
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean filled = allFilled();
                    if (button != null) {
                        button.setEnabled(filled);
                    }
                    if (mChangeListener != null) {
                        mChangeListener.textChange(filled);
                    }
                }
            };
            for (TextView editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            return this;
        }

        private boolean allFilled() {
            for (TextView editText : editTexts) {
                // Trimming means a field holding only whitespace counts as empty. With no fields
                // the loop never runs and the result is true.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return false;
                }
            }
            return true;
        }
    }
}
