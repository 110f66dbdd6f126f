/*
 * Loads one page of followers and passes them to an IMyFansView together with whether it was the
 * last page.
 */
package com.core.sxtx.zsw.userhome.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.FansModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.MyFnasApiCase;
import com.core.sxtx.zsw.userhome.view.IMyFansView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import easymvp.AbstractPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyFansParesenter extends AbstractPresenter<IMyFansView> {

    public void getFansData(int page) {
        // Uses the same fansAttention request parameters as the followed-users presenter; only the
        // use case differs.
        new MyFnasApiCase().execute(ReqParmUtils.fansAttention(page), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {

                Gson gson = MyApplication.getGson();
                Type fansModel = new TypeToken<ArrayList<FansModel>>() {
                }.getType();
                // The list entry of the map-shaped response is re-serialized and parsed with the
                // TypeToken into FansModel objects, and isLastPage must be present as a boolean
                // for the cast below.
                ArrayList<FansModel> fans = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")),
                        fansModel);
                boolean isLast = (boolean) ((LinkedTreeMap) result.getData()).get("isLastPage");
                getView().getDataSuccess(fans, isLast);
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
