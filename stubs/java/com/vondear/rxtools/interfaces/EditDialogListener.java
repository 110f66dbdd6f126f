package com.vondear.rxtools.interfaces;

import android.widget.EditText;

/**
 * Stand-in for RxTools' EditDialogListener: the confirm of a dialog with one input.
 */
public interface EditDialogListener {

    void onEditDialogConfirm(EditText editText);
}
