/*
 * Use case whose interact issues no request and returns null instead of a Flowable.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class OptionDataUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{

    @Inject
    public OptionDataUseCase() {

    }

    /**
     * Neither data nor callBack is read here.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        return null;
    }
}
