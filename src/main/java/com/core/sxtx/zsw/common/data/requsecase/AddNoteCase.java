/*
 * Sends the add-note request through ReqNetUtils with the given BaseModelReq. Each ResultMessage
 * is passed on unchanged.
 */
package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

public class AddNoteCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> useCaseCallback) {

        // The identity map changes nothing, so getData() keeps whatever shape the network layer
        // produced.
        return ReqNetUtils.addNote(baseModelReq).map(resultMessage -> resultMessage);
    }
}
