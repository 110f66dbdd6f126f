/*
 * Deletes a system message through ReqNetUtils.DeleteSysMsg and returns the resulting Flowable
 * with no change to any ResultMessage.
 */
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
 * 名称：删除系统消息
 */

public class DeleteSysMsgCase extends BaseUseCase<ResultMessage, BaseModelReq> {

    /**
     * The nullable request reaches DeleteSysMsg without checks or copying.
     */
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq baseModelReq, ResultCallBack<ResultMessage> resultCallBack) {
        return ReqNetUtils.DeleteSysMsg(baseModelReq).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                // Returned as received; the payload is not rebound to any typed model here.
                return s;
            }
        });
    }
}
