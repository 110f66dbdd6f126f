/*
 * Loads pages of followed users and sends unfollow requests, reporting each success to the
 * attached IMyAttentionView. Both calls run through asynchronous use cases whose success callbacks
 * call back into the view.
 */
package com.core.sxtx.zsw.userhome.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MyAttentionModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.MyAttentionApiCase;
import com.core.sxtx.zsw.common.data.usecase.CareTeacherUseCase;
import com.core.sxtx.zsw.userhome.view.IMyAttentionView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyAttentionPresenter extends AbstractPresenter<IMyAttentionView> {

    public void getData(int page) {
        new MyAttentionApiCase().execute(ReqParmUtils.fansAttention(page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {

                Gson gson = MyApplication.getGson();

                Type fansModel = new TypeToken<ArrayList<MyAttentionModel>>() {
                }.getType();
                // The response data arrives as a generic map, so its list entry is turned back
                // into JSON and parsed again with the TypeToken to get typed MyAttentionModel
                // objects.
                ArrayList<MyAttentionModel> myAttention = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")),
                        fansModel);
                // The response must carry isLastPage as a boolean, because a missing key makes
                // this unboxing cast throw.
                boolean isLast = (boolean) ((LinkedTreeMap) result.getData()).get("isLastPage");

                getView().getDataSuccess(myAttention, isLast);
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    public void cancelCareTeacher(int teacherId) {
        // The request is built from the teacher id alone; on success the view is told only that
        // the call finished, with no data passed.
        new CareTeacherUseCase().execute(ReqParmUtils.IsCareTeacher(teacherId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                getView().cancelCareTeacherSuccess();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

}
