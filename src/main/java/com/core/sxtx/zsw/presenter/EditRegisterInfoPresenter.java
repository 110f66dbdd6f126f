/*
 * Sends user-profile updates through a use case and notifies the attached view when the server
 * answers. Both methods build their request map with HtpUtils.updateUserInfoPrams, run it on a new
 * SimpleUseCase, and call updateDataSuccess on the view when a result arrives; the exception
 * callbacks are empty, so a failed request leaves the view untouched.
 */
package com.core.sxtx.zsw.presenter;

import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.SimpleUseCase;
import com.core.sxtx.zsw.view.EditRegisterInfoView;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import easymvp.AbstractPresenter;

public class EditRegisterInfoPresenter extends AbstractPresenter<EditRegisterInfoView> {

    public void postRegisterInfo(String uid, String s) {
        new SimpleUseCase().execute(HtpUtils.updateUserInfoPrams(uid, s), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                // Any ResultMessage that is delivered counts as success; its contents are not
                // inspected.
                getView().updateDataSuccess();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }


    public void commitInfo(String uid, String type, String keystr) {
        new SimpleUseCase().execute(HtpUtils.updateUserInfoPrams(type, keystr), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                getView().updateDataSuccess();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }
}
