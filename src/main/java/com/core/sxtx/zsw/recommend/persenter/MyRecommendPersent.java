/*
 * Fetches one page of the user's recommendations for a MyRecommendView and hands back typed
 * results. getData lazily creates a single MyRecommendApiCase and runs it with request parameters
 * built from the page number. The asynchronous callback then either converts the response map into
 * a bean list plus a last-page flag and passes them to requestData, or calls requestError if the
 * call fails.
 */
package com.core.sxtx.zsw.recommend.persenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MyRecommendBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.MyRecommendApiCase;
import com.core.sxtx.zsw.recommend.view.MyRecommendView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

//  presentershi 解决页面逻辑
public class MyRecommendPersent extends AbstractPresenter<MyRecommendView> {
    private MyRecommendApiCase recommendUseCase;

    /**
     * When refish is true the method returns at once, so no request is made and the view gets no
     * callback.
     */
    public void getData(boolean refish, int pageNum) {
        if (refish)
            return;
        // The use case is created on the first call and reused for every later page.
        if (recommendUseCase == null)
            recommendUseCase = new MyRecommendApiCase();
        recommendUseCase.execute(ReqParmUtils.getMyConnmend(pageNum, 10), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage contentBean) {
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<MyRecommendBean>>() {
                }.getType();
                // Gson has left getData() as a generic map, so the "list" entry is serialized back
                // to JSON and parsed again with the TypeToken type to get real MyRecommendBean
                // objects instead of nested maps.
                ArrayList<MyRecommendBean> list = gson.fromJson(gson.toJson(((LinkedTreeMap) contentBean.getData()).get("list")), type);
                boolean isLastPage = (Boolean) ((LinkedTreeMap) contentBean.getData()).get("isLastPage");

                Log.e("我的推荐出参", MyApplication.getGson().toJson(contentBean));
                getView().requestData(list, isLastPage);
            }

            @Override
            public void exception(Throwable throwable) {
                // Any failure reported by the use case reaches the view only as requestError, with
                // the throwable dropped.
                getView().requestError();
            }
        });
    }
}
