/*
 * Loads the current user's info for the MainView. On success the response becomes a MainUserBean
 * and goes to initSuccess; on failure the view gets initFail. A failure whose message equals 1501
 * also calls MyApplication.exitApplication before the view is told.
 */
package com.core.sxtx.zsw.home.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MainUserCase;
import com.core.sxtx.zsw.home.view.MainView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class MainPresenter extends AbstractPresenter<MainView> {
    public void initUser() {
        MainUserCase mainUserCase = new MainUserCase();
        mainUserCase.execute(ReqParmUtils.GetUserInfo(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                Gson mGson = MyApplication.getGson();
                // The whole ResultMessage, not just its data field, is re-serialised and parsed,
                // so MainUserBean is mapped from the full response.
                MainUserBean bean = mGson.fromJson(mGson.toJson(message), MainUserBean.class);
                if (getView() != null) {
                    getView().initSuccess(bean);
                }
            }

            @Override
            public void exception(Throwable e) {
                //退出登陆
                if ("1501".equals(e.getMessage())) {
                    MyApplication.exitApplication();
                }
                if (getView() != null) {
                    getView().initFail();
                }
            }
        });
    }
}
