/*
 * Receives the outcome of a use case: either a result or an exception. dowithlogin is set to true
 * for every new callback.
 */
package com.core.sxtx.zsw.common.data;

public abstract class ResultCallBack<R> {

    public boolean dowithlogin;

    public  ResultCallBack() {
        dowithlogin = true;
    }

    public abstract void result(R result);

    public abstract void exception(Throwable exception);

}
