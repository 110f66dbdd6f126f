package com.vondear.rxtools.interfaces;

/**
 * Stand-in for RxTools' ConfirmActionListener: a confirm button's action.
 */
public interface ConfirmActionListener {

    void onConfirm();
}
