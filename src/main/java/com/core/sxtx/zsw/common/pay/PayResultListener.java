/*
 * Callbacks reporting a payment as waiting, started, failed with a cause, or successful.
 */
package com.core.sxtx.zsw.common.pay;

public interface PayResultListener {

    public void payWaitCallBack();

    public void payStartCallBack();

    public void payFailCallBack(Exception e);

    public void paySuccessCallBack();
}
