/*
 * Requests one page of the user's study live list through StudyLiveUseCase. It passes the
 * response's data, turned back into JSON, to getSuccess, or calls getDataFail on an exception.
 * Both calls happen only while a view is attached. ZhiboFragment calls it with type 1 and a page
 * size of 10.
 */
package com.core.sxtx.zsw.study.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.StudyLiveUseCase;
import com.core.sxtx.zsw.study.view.StudyView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class StudyLivePresenter extends AbstractPresenter<StudyView> {
    /**
     * 获取我的学习直播
     */
    public void getStudyVideo(int type,int pageNow,int pageSize){
        new StudyLiveUseCase().execute(ReqParmUtils.getStudyLive(type,pageNow,pageSize), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                // Logs the whole response, not only its data part.
                Log.e("我学习-直播-预约", MyApplication.getGson().toJson(datas));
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


}
