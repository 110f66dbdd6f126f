/*
 * Loads the user's study video list and a course's collect state through two use cases. The list
 * result is turned back into JSON for the view's getSuccess, or getDataFail is called. The collect
 * state is read from the response map and passed to courseCollectSuccess. View calls happen only
 * while a view is attached.
 */
package com.core.sxtx.zsw.study.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CourseCollectApiCase;
import com.core.sxtx.zsw.common.data.usecase.StudyVideoUseCase;
import com.core.sxtx.zsw.study.view.StudyView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.internal.LinkedTreeMap;

import easymvp.AbstractPresenter;

public class StudyPresenter extends AbstractPresenter<StudyView> {
    /**
     * 获取我的学习视频
     */
    public void getStudyVideo(int type,int pageNow,int pageSize){
        new StudyVideoUseCase().execute(ReqParmUtils.getStudyVideo(type,pageNow,pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                Log.e("我学习视频"+type, MyApplication.getGson().toJson(datas.getData()));
                if (getView()!=null){
                    getView().getSuccess(MyApplication.getGson().toJson(datas.getData()));
                }
            }

            @Override
            public void exception(Throwable throwable) {
                if (getView()!=null){
                    getView().getDataFail();
                }
            }
        });

    }
    /**
     * 获取课程收藏状态
     */
    public void courseCollect(int courseId){
        new CourseCollectApiCase().execute(ReqParmUtils.courseInfo(courseId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Gson turns an untyped JSON object into a LinkedTreeMap and any JSON number into
                // a Double. For example, {"collectState":1} yields 1.0, and a missing key yields
                // null.
                LinkedTreeMap data = (LinkedTreeMap<String, Object>) resultMessage.getData();
                Double collectState = (Double) data.get("collectState");
                if (getView()!=null){
                    getView().courseCollectSuccess(collectState);
                }


            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

}
