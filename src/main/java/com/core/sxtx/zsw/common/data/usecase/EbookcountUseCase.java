/*
 * Fetches the e-book count: interact passes the BaseModelReq to ReqNetUtils.getEbookcount and
 * returns that call's Flowable of ResultMessage.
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

public class EbookcountUseCase extends BaseUseCase<ResultMessage, BaseModelReq> {


    @Inject
    public EbookcountUseCase(){}

    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> resultCallBack) {
        // The DefaultFunction mapper hands back the same ResultMessage object, so subscribers see
        // the count in whatever form the response holds it.
        return ReqNetUtils.getEbookcount(data).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                return resultMessage;
            }
        });
    }


}
