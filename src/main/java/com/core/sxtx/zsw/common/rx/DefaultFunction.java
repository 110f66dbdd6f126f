/*
 * Function adapter whose apply only forwards to the subclass's abstract myApply.
 */
package com.core.sxtx.zsw.common.rx;

import io.reactivex.functions.Function;

public abstract class DefaultFunction<T, R> implements Function<T, R> {
    @Override
    public R apply(T t) throws Exception {
        return myApply(t);
    }

    public abstract R myApply(T t) throws Exception;

}
