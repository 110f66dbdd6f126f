package com.core.sxtx.zsw.common.data.requsecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;

/**
 * Wraps ReqNetUtils.courseDY as a BaseUseCase, returning its ResultMessage stream with no change
 * to any item.
 */
public class CourseDYApiCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    /**
     * The request argument may be null and is handed to courseDY unchanged.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.courseDY(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {

                // Identity map, so the data payload is not converted to a typed model here.
                return s;
            }
        });
    }
}
