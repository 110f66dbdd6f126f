/*
 * Binds BaseUseCase to BaseModelReq requests and ResultMessage results. Its interact uses neither
 * argument and calls no ReqNetUtils request.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class ChapterContentCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> useCaseCallback) {
        return null;
    }
}
