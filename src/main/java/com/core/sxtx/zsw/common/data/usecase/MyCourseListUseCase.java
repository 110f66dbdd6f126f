/*
 * Use case that loads a course list through HtpUtils.mycourselist from plain string parameters and
 * emits the ResultMessage unchanged.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 描述：我的课程
 */
public class MyCourseListUseCase extends BaseUseCase<ResultMessage, Map<String, String>>{
    @Inject
    public MyCourseListUseCase(){

    }
    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> data, ResultCallBack<ResultMessage> callBack) {
        // The nullable parameter map goes straight to mycourselist, and callBack is not used.
        return HtpUtils.mycourselist(data).map(new DefaultFunction<ResultMessage,ResultMessage>(){
            @Override
            public ResultMessage myApply(ResultMessage resultMessage) throws Exception {
                // Returns the same object, so the payload keeps whatever type HtpUtils produced.
                return resultMessage;
            }
        });
    }
}
