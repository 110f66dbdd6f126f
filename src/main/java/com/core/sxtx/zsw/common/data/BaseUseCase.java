/*
 * Base class for the request use cases. A subclass builds a Flowable in interact. execute
 * subscribes to it on an io thread and delivers items and errors on the Android main thread. Each
 * item or error is written to a log file and then handed to the ResultCallBack through
 * DefaultConsumer. The returned Disposable lets the caller stop delivery.
 */
package com.core.sxtx.zsw.common.data;

import com.core.sxtx.zsw.common.rx.DefaultConsumer;
import com.core.sxtx.zsw.wrapUtils.WriteLogToFile;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nullable;

public abstract class BaseUseCase<R, Q> {

    /**
     * One transformer per use case instance, reused on every execute. subscribeOn moves the
     * upstream request work onto the io scheduler, and observeOn makes both consumers below run on
     * the main thread.
     */
    private final FlowableTransformer<R, R> schedulersTransformer =
            new FlowableTransformer<R, R>() {
                @Override
                public Flowable<R> apply(Flowable<R> upstream) {
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };

    /**
     * Executes the current use case.
     *
     * @param requestValues Parameters (Optional) to execute this use case.
     * @param useCaseCallback receives the result or the error
     */
    public Disposable execute(@Nullable Q requestValues, ResultCallBack<R> useCaseCallback) {
        // interact itself runs synchronously on the caller's thread. Only the subscription to the
        // stream it returns happens on io.
        return interact(requestValues, useCaseCallback)
                .compose(getSchedulersTransformer())
                .subscribe(new DefaultConsumer<R>(useCaseCallback) {
                    @Override
                    public void accept(R r) throws Exception {
                        // Only the result type is appended to the log file on the
                        // main thread, before the callback runs.
                        WriteLogToFile.writeFile(r.getClass().getSimpleName()+"\n");
                        super.accept(r);
                    }
                }, new DefaultConsumer<Throwable>(useCaseCallback){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error reaches the log file before the callback sees it.
                        WriteLogToFile.writeErrorInfo(throwable);
                        super.accept(throwable);
                    }
                });

    }


    /**
     * Builds the stream for one request. The request cases here pass requestValues on to
     * ReqNetUtils and do not use the callback.
     */
    protected abstract Flowable<R> interact(@Nullable Q requestValues, ResultCallBack<R> useCaseCallback);

    private FlowableTransformer<R, R> getSchedulersTransformer() {
        return schedulersTransformer;
    }
}
