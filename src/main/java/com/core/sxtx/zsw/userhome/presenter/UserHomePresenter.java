/*
 * Fetches the user home data with empty request parameters and hands it to the attached
 * IUserHomeView.
 */
package com.core.sxtx.zsw.userhome.presenter;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserHomeModel;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.UserHomeApiCase;
import com.core.sxtx.zsw.userhome.view.IUserHomeView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class UserHomePresenter extends AbstractPresenter<IUserHomeView> {

    public void getUserHome() {
        new UserHomeApiCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Unlike the list presenters, this casts the data directly, so the use case must
                // already yield a UserHomeModel rather than a map.
                getView().userHomeSuccess((UserHomeModel) result.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
