/*
 * Calls HtpUtils.courseDetail with a map of string parameters, then replaces the data of each
 * returned ResultMessage with a CourseBean parsed from it.
 */
package com.core.sxtx.zsw.common.data.usecase;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.BaseUseCase;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.rx.DefaultFunction;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Description:获取课程详情信息
 */

public class CourseDetailUseCase extends BaseUseCase<ResultMessage, Map<String, String>> {
    @Inject
    public CourseDetailUseCase() {
        super();
    }

    @Override
    protected Flowable<ResultMessage> interact(@Nullable Map<String, String> requestValues, ResultCallBack<ResultMessage> callBack) {
        // The map is forwarded unchanged, null included. callBack plays no part in the request.
        return HtpUtils.courseDetail(requestValues).map(new DefaultFunction<ResultMessage, ResultMessage>() {
            @Override
            public ResultMessage myApply(ResultMessage s) throws Exception {
                Gson gson = MyApplication.getGson();
                // Writing the data to JSON with Gson and reading it back as CourseBean binds
                // fields by name. Unknown fields are dropped, and null data stays null.
                CourseBean courseBean = gson.fromJson(gson.toJson(s.getData()), CourseBean.class);
                s.setData(courseBean);
                return s;
            }
        });
    }
}
