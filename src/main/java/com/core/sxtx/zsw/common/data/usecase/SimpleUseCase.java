/*
 * Injectable use case with string-map parameters and no dependencies. Its interact override sets
 * up no request and no mapping of its own.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SimpleUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {

    @Inject
    public SimpleUseCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> resultCallBack) {
        return null;
    }
}
