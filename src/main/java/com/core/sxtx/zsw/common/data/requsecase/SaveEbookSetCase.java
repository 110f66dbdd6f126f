/*
 * Wraps the book-settings save request as a use case, returning the Flowable from
 * ReqNetUtils.saveBookSetting with each ResultMessage unchanged.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class SaveEbookSetCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq params, ResultCallBack<ResultMessage> callBack) {
        // The identity lambda hands each emitted ResultMessage through as the same object, data
        // untouched.
        return ReqNetUtils.saveBookSetting(params).map(resultMessage -> resultMessage);
    }
}
