/*
 * Fetches a payment list through ReqNetUtils.getZskPayList, using a BaseModelReq as the request
 * parameter, and emits each ResultMessage unchanged. Unlike the Gson-based use cases, no typed
 * conversion happens here, so the data field keeps its raw form.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ZSKPayCase extends BaseUseCase<ResultMessage, BaseModelReq> {
    @Inject
    public ZSKPayCase() {
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq reqData, ResultCallBack<ResultMessage> callBack) {
        // reqData is forwarded as given, including null, which the annotation allows.
        Flowable<ResultMessage> bannerList = ReqNetUtils.getZskPayList(reqData);
        return bannerList.map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                return s;
            }
        });
    }

}
