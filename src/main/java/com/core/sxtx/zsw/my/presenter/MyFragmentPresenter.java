/*
 * Fetches the current user's details over the network and hands them to the attached view as a
 * JSON string. initUser runs MainUserCase with the parameters built by ReqParmUtils.GetUserInfo.
 * On success the whole ResultMessage is serialized with the application's shared Gson and passed
 * to initSuccess; on failure initFial is called with no detail.
 */
package com.core.sxtx.zsw.my.presenter;

import android.util.Log;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MainUserCase;
import com.core.sxtx.zsw.my.view.MyFragmentView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class MyFragmentPresenter extends AbstractPresenter<MyFragmentView> {

    public void initUser(){
        new MainUserCase().execute(ReqParmUtils.GetUserInfo(),
                new ResultCallBack<ResultMessage>() {

                    @Override
                    public void result(ResultMessage entity) {
                        Log.e("获取用户详情出参",MyApplication.getGson().toJson(entity));
                        // The view may be detached by the time the callback runs, so it is checked
                        // here; with no view the reply is only logged.
                        if (getView() != null) {
                            // The full reply envelope is serialized, not just its data part, so
                            // the view must unpack it itself.
                            getView().initSuccess(MyApplication.getGson().toJson(entity));
                        }
                    }

                    @Override
                    public void exception(Throwable e) {
                        if (getView() != null) {
                            getView().initFial();
                        }
                    }
                });
    }
}
