/*
 * Sets, resets and verifies the payment password. Each method first checks its input locally with
 * a toast, then runs a use case and reports to PayPwdView. Both set and reset end in
 * setPayPwdResult with the bean's validity flag, while verify hands the whole bean to
 * checkPayPwdResult. The set path casts the response data directly to PayPwdBean; reset and verify
 * rebuild the bean by converting the data to JSON and back.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.text.TextUtils;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CheckPayPwdUseCase;
import com.core.sxtx.zsw.common.data.usecase.PayPwdUseCase;
import com.core.sxtx.zsw.common.data.usecase.RestPwdUseCase;
import com.core.sxtx.zsw.common.pay.PayPwdBean;
import com.core.sxtx.zsw.setting.view.PayPwdView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class PayPwdPresenter extends AbstractPresenter<PayPwdView> {
    /**
     * 设置支付密码
     *
     * @param account 支付账号
     */
    public void setPayPwd(String account, String pwd) {
        // Both values must be non-empty, and one toast covers either being missing, including an
        // empty account.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account)) {
            ToastUtils.showShort("支付密码不能为空");
            return;
        }
        new PayPwdUseCase().execute(ReqParmUtils.setPayPwd(account, pwd), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // This is a direct cast, unlike the other two methods, which convert the data
                // through JSON.
                PayPwdBean payPwdBean = (PayPwdBean) resultMessage.getData();
                getView().setPayPwdResult(payPwdBean.isValid());
            }

            @Override
            public void exception(Throwable throwable) {
                // The throwable's message is passed to the view as the failure text.
                getView().setPayPwdFail(throwable.getMessage());
            }
        });
    }

    /**
     * 重置支付密码
     */
    public void restPayPwd(String axis, String confirmPwd) {
        if (TextUtils.isEmpty(axis) || TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("支付密码不能为空");
            return;
        }
        // Equality is checked only after both values are non-empty.
        if (!axis.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入不一致");
            return;
        }
        // Only confirmPwd is sent; because it equals axis at this point, either value would build
        // the same request.
        new RestPwdUseCase().execute(ReqParmUtils.restPayPwd(confirmPwd), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // This is a Gson round trip: the data is serialized to JSON and parsed into a
                // PayPwdBean, so it works whatever concrete type getData returns, as long as the
                // field names match.
                PayPwdBean payPwdBean = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(resultMessage.getData()), PayPwdBean.class);
                getView().setPayPwdResult(payPwdBean.isValid());
            }

            @Override
            public void exception(Throwable throwable) {
                // Unlike the other callbacks in this class, the failure path here checks that the
                // view is still attached before calling it.
                if (isViewAttached()) {
                    getView().setPayPwdFail(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 验证支付密码
     */
    public void checkPayPwd(String axis) {

        // Verification reuses the restPayPwd request builder, so a check request has the same
        // shape as a reset request.
        new CheckPayPwdUseCase().execute(ReqParmUtils.restPayPwd(axis), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                PayPwdBean payPwdBean = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(resultMessage.getData()), PayPwdBean.class);
                getView().checkPayPwdResult(payPwdBean);
            }

            @Override
            public void exception(Throwable throwable) {
                // The message carries the server code: 10201 means a wrong password and 10204
                // means the password is locked. Any other code gives no feedback at all.
                switch (throwable.getMessage()) {
                    case "10201":
                        ToastUtils.showShort("支付密码错误");
                        break;
                    case "10204":
                        ToastUtils.showShort("支付密码错误超过5次，已锁定");
                        break;
                }
            }
        });
    }
}
