/*
 * Validates a change-login-password form and, if it passes, sends the old and new passwords
 * through ChangePswUseCase, routing the server's answer back to ChangePswView. The checks run in a
 * fixed order and stop at the first failure with a toast, so at most one message shows per
 * attempt.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ChangePswUseCase;
import com.core.sxtx.zsw.setting.view.ChangePswView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxRegTool;

import easymvp.AbstractPresenter;

/**
 * <p>Description:修改密码</p>
 */
public class ChnagePswPresenter extends AbstractPresenter<ChangePswView> {


    /**
     * 修改密码
     *
     * @param userId 用户ID
     * @param psw    密码
     */
    public void ChangPsw(String userId, String psw, String newPsw, String newPswConfirm) {
        if (TextUtils.isEmpty(psw)) {

            ToastUtils.showShort("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPsw)) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }

        // The format check runs only after the emptiness check, so an empty new password gets the
        // "cannot be empty" toast rather than the format one.
        if (!RxRegTool.isNumberLetter(newPsw)) {
            ToastUtils.showShort("密码格式为8-16位字母加数字组合");
            return;
        }

        // The confirmation is compared only once the new password has passed the format check; a
        // null confirmation fails equals and shows the mismatch toast.
        if (!newPsw.equals(newPswConfirm)) {
            ToastUtils.showShort("新密码输入不一致");
            return;
        }
        // userId is not checked here, and the confirmation is not sent: the request carries only
        // the user id, the old password and the new password.
        new ChangePswUseCase().execute(ReqParmUtils.ChangePsw(userId, psw, newPsw), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Log.e("修改登录密码成功出参", MyApplication.getGson().toJson(resultMessage.getData()));
                // The view receives the response data converted to a JSON string, not as an
                // object.
                getView().changeSuccess(MyApplication.getGson().toJson(resultMessage.getData()));
            }

            @Override
            public void exception(Throwable throwable) {
                // The throwable's message carries the server error code: 1512 and 1511 each get
                // their own toast, and any other code goes to the view's changeError.
                if ("1512".equals(throwable.getMessage())) {
                    ToastUtils.showShort("旧密码不正确");
                } else if ("1511".equals(throwable.getMessage())) {
                    ToastUtils.showShort("新密码不能与原密码一致");
                } else {
                    getView().changeError();
                }
            }
        });
    }
}
