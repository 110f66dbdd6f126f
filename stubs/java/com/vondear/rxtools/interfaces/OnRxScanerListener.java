package com.vondear.rxtools.interfaces;

import com.google.zxing.Result;

/**
 * Stand-in for RxTools' OnRxScanerListener: the result of a code entry or scan.
 */
public interface OnRxScanerListener {

    void onSuccess(String type, Result result);

    void onFail(String type, String message);
}
