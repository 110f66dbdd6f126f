/*
 * Use case that fetches live room chat messages via ReqNetUtils.getLiveTalk and retypes the
 * response payload as a LiveTalkMsgList before emitting it.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.LiveTalkMsgList;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 描述：直播间聊天
 */
public class LiveTalkUseCase extends BaseUseCase<ResultMessage, BaseModelReq>{
    @Inject
    public LiveTalkUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable BaseModelReq data, ResultCallBack<ResultMessage> callBack) {
        // The request model is forwarded unchanged and callBack is not used.
        return ReqNetUtils.getLiveTalk(data).map(new DefaultFunction<ResultMessage, ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                Gson gson = MyApplication.getGson();
                // Writes whatever getData() holds to JSON and reads it back as LiveTalkMsgList,
                // replacing data in place; a null payload becomes "null" and comes back null, and
                // a mismatched JSON shape makes fromJson throw out of myApply.
                resultMessage.setData(gson.fromJson(gson.toJson(resultMessage.getData()),LiveTalkMsgList.class));
                return resultMessage;
            }
        });
    }
}
