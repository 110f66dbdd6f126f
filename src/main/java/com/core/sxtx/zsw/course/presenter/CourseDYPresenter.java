/*
 * Loads a page of course Q&A entries and submits new questions, passing the results to the
 * attached ICourseDYView. courseDYList reads a list, a total and a last-page flag from an untyped
 * response map. courseAsk posts a question and shows a toast when the server reports code 1002.
 */
package com.core.sxtx.zsw.course.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CourseDYModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.CourseAskApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CourseDYApiCase;
import com.core.sxtx.zsw.course.view.ICourseDYView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CourseDYPresenter  extends AbstractPresenter<ICourseDYView> {



    /**
     * The request is built from courseId and askType through the coursePL parameter helper.
     */
    public void courseDYList(int courseId, int askType){

        new CourseDYApiCase().execute(ReqParmUtils.coursePL(courseId,askType), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Gson gson = MyApplication.getGson();
                Type listType = new TypeToken<ArrayList<CourseDYModel>>() {}.getType();
                // The data arrives as Gson's untyped LinkedTreeMap, so the list entry is
                // serialized back to JSON and parsed again with a TypeToken to get typed
                // CourseDYModel objects.
                ArrayList<CourseDYModel> list = gson.fromJson(gson.toJson( ((LinkedTreeMap) (resultMessage.getData())).get("list")), listType);
                // Gson reads untyped JSON numbers as Double, so a total of 25 arrives as 25.0. The
                // response must contain total and isLastPage, because unboxing a missing value
                // throws NullPointerException.
                double total = (double)((LinkedTreeMap) (resultMessage.getData())).get("total");
                boolean isLastPage = (boolean)((LinkedTreeMap) (resultMessage.getData())).get("isLastPage");
                if (getView() != null) {
                    getView().courseDYSuccess(list, total, isLastPage);
                }
            }

            // Errors are dropped, so the view receives no callback when the list request fails.
            @Override
            public void exception(Throwable throwable) {

            }
        });
    }


    public void courseAsk( int couId,String askTitle,String askContent,int askType,int askKind ){

        new CourseAskApiCase().execute(ReqParmUtils.courseAsk(couId,askTitle,askContent,askType,askKind),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                CourseDYModel info = (CourseDYModel) resultMessage.getData();
                getView().courseAskSuccess(info);
            }

            @Override
            public void exception(Throwable throwable) {
                // Server error codes arrive as the throwable's message. Only 1002, meaning too few
                // points to ask, shows a toast, and any other code is silent.
                if ("1002".equals(throwable.getMessage())){
                    ToastUtils.showShort("提问失败, 积分不足");
                }
            }
        });
    }



}
