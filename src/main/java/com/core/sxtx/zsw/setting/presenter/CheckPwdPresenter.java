/*
 * Checks a password locally, then sends it through CheckPswUseCase to be compared by the server.
 * On success the response data is parsed into a CheckPswBean for the view. Error 1512 is passed to
 * checkfall, and all other errors are dropped.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CheckPswBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CheckPswUseCase;
import com.core.sxtx.zsw.setting.view.CheckPswView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxRegTool;

import easymvp.AbstractPresenter;

public class CheckPwdPresenter extends AbstractPresenter<CheckPswView> {


    /**匹配原始密码**/
    public void checkPwd(String psw) {
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        // The local test is whatever RxRegTool.isNumberLetter accepts; the toast text only
        // describes the expected format to the user.
        if (!RxRegTool.isNumberLetter(psw)) {
            ToastUtils.showShort("密码格式为8-16位字母加数字组合");
            return;
        }
        else {
            new CheckPswUseCase().execute(ReqParmUtils.CheckPwd(psw), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    Log.e("检查原始密码出参",MyApplication.getGson().toJson(resultMessage));
                    // The data is turned into JSON and parsed again as CheckPswBean, the same
                    // round trip used elsewhere for untyped response data.
                    getView().checkpsw(MyApplication.getGson().fromJson(MyApplication.getGson().toJson(resultMessage.getData()), CheckPswBean.class));

                }

                @Override
                public void exception(Throwable throwable) {
                    // Only 1512 reaches the view, and the code itself is passed as the argument.
                    if ("1512".equals(throwable.getMessage())){
                        getView().checkfall(throwable.getMessage());
                    }

                }
            });
        }

    }
}
