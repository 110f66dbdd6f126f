/*
 * Fetches e-book settings through ReqNetUtils.getEbookSetting and emits the replies as they
 * arrive.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class GetEbookSetCase extends BaseUseCase<ResultMessage,BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq requestValues, ResultCallBack<ResultMessage> callback) {
        // The lambda maps each message to itself, so the result matches the raw Flowable from
        // ReqNetUtils.
        return ReqNetUtils.getEbookSetting(requestValues).map(resultMessage -> resultMessage);
    }
}
