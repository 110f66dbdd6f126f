package com.vondear.rxtools.interfaces;

/**
 * Stand-in for RxTools' OnConfirmListener: the success or failure of a confirmed action.
 */
public interface OnConfirmListener {

    void onSuccess();

    void onFail();
}
