/*
 * Sends one key and value profile change through ChangInfoUseCase and passes the parsed answer to
 * an attached ChangInfoView.
 */
package com.core.sxtx.zsw.user.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ChangInfoBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ChangInfoUseCase;
import com.core.sxtx.zsw.user.view.ChangInfoView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class ChangInfoPresenter extends AbstractPresenter<ChangInfoView> {

    /** Saves one profile field; the view gets the whole answer, whose data.result is 1 on success. */
    public void ChangInfo(String key, String value) {
        new ChangInfoUseCase().execute(ReqParmUtils.ChangUserInfo(key, value), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Serialising the generic ResultMessage and parsing the JSON again turns it into
                // the typed ChangInfoBean, data included.
                ChangInfoBean bean = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(result), ChangInfoBean.class);
                // If the view detached while the request ran, the answer is dropped.
                if (isViewAttached()) {
                    getView().ChangInfoSuccess(bean);
                }
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
