/*
 * Validates phone-number input, then runs phone-change, phone-check, verification-code and
 * pay-password-check requests through use cases, reporting results to a ChangePhoneView. Each
 * request method checks its arguments in order, showing a toast and returning at the first
 * failure, before starting a use case. Its callback either calls the view on success or turns the
 * server error code into a toast. The code is carried as the throwable's message, and codes not
 * listed give no feedback. pageEtListener only wires clear buttons to two input fields and shares
 * no state with the requests.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.TimeCount;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.CheckPayPswbean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AuthCodeUseCase;
import com.core.sxtx.zsw.common.data.usecase.ChangePhoneNotLoginUseCase;
import com.core.sxtx.zsw.common.data.usecase.ChangePhoneUseCase;
import com.core.sxtx.zsw.common.data.usecase.CheckPhoneUseCase;
import com.core.sxtx.zsw.common.data.usecase.SetPayPswUseCase;
import com.core.sxtx.zsw.setting.view.ChangePhoneView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.RxDataTool;

import easymvp.AbstractPresenter;

public class ChangePhonePresenter extends AbstractPresenter<ChangePhoneView> {


    /**
     * 未登录状态下修改手机号
     * @param phone
     * @param code
     */
    public void changePhoneByNotLogin(String oldPhonr,String phone, String code) {
        // Empty checks come before format checks, so a blank field gets the "cannot be empty"
        // toast rather than a format error.
        if (RxDataTool.isEmpty(oldPhonr)) {
            ToastUtils.showShort("旧手机号不能为空");
            return;
        }
        if (RxDataTool.isEmpty(phone)) {
            ToastUtils.showShort("新手机号不能为空");
            return;
        }

        // An old number containing '*' skips the format test entirely. Any starred string of any
        // length passes, while a number without a star must satisfy isMobileExact.
        if (!oldPhonr.contains("*")&&!RegexUtils.isMobileExact(oldPhonr)) {
            ToastUtils.showShort("旧手机号格式不正确");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("新手机号格式不正确");
            return;
        }
        // The equality check compares the raw strings. A starred old number is therefore never
        // equal to the new one, even if it hides the same digits.
        if (oldPhonr.equals(phone)) {
            ToastUtils.showShort("新旧手机号不能为同一手机号");
            return;
        } else {
            // The verification code is not checked locally; a wrong code comes back as server code
            // 1507.
            new ChangePhoneNotLoginUseCase().execute(ReqParmUtils.changePhoneNotLogin(oldPhonr, phone, code), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    // The response data is cast directly to UserInfo, and only its isTeacher flag
                    // is forwarded to the view.
                    UserInfo data = (UserInfo) resultMessage.getData();
                    getView().changePhoneSuccess(data.isTeacher);
                }

                @Override
                public void exception(Throwable throwable) {
                    // The constant is on the left of each equals, so a null message simply matches
                    // no branch and shows nothing.
                    if ("1504".equals(throwable.getMessage())) {
                        ToastUtils.showShort("新手机号已被注册");
                    } else if ("1503".equals(throwable.getMessage())) {
                        ToastUtils.showShort("修改审核中, 请耐心等待结果");
                    } else if ("1501".equals(throwable.getMessage())) {
                        ToastUtils.showShort("原手机号用户不存在");
                    } else if ("1502".equals(throwable.getMessage())) {
                        ToastUtils.showShort("用户冻结, 请联系客服");
                    } else if ("1507".equals(throwable.getMessage())) {
                        ToastUtils.showShort("验证码错误，请重新输入");
                    } else if ("1509".equals(throwable.getMessage())) {
                        ToastUtils.showShort("未查到订单号，请核实后输入");
                    } else if ("1510".equals(throwable.getMessage())) {
                        ToastUtils.showShort("操作失败，请联系客服人员");
                    }
                }
            });
        }
    }


    /**
     * Runs the same five checks as changePhoneByNotLogin. On success it shows a toast and calls
     * the no-argument changePhoneSuccess, and it additionally maps code 1506.
     */
    public void changePhone(Context context, String oldPhonr,String phone, String code ) {
        if (RxDataTool.isEmpty(oldPhonr)) {
            ToastUtils.showShort("旧手机号不能为空");
            return;
        }
        if (RxDataTool.isEmpty(phone)) {
            ToastUtils.showShort("新手机号不能为空");
            return;
        }

        if (!oldPhonr.contains("*")&&!RegexUtils.isMobileExact(oldPhonr)) {
            ToastUtils.showShort("旧手机号格式不正确");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("新手机号格式不正确");
            return;
        }

        if (oldPhonr.equals(phone)) {
            ToastUtils.showShort("新旧手机号不能为同一手机号");
            return;
        }


            new ChangePhoneUseCase().execute(ReqParmUtils.ChangePhone(oldPhonr, phone, code), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    ToastUtils.showShort("手机号修改成功");
                    getView().changePhoneSuccess();
                }

                @Override
                public void exception(Throwable throwable) {
                    if ("1504".equals(throwable.getMessage())) {
                        ToastUtils.showShort("新手机号已被注册");
                    } else if ("1503".equals(throwable.getMessage())) {
                        ToastUtils.showShort("修改审核中, 请耐心等待结果");
                    } else if ("1501".equals(throwable.getMessage())) {
                        ToastUtils.showShort("原手机号用户不存在");
                    } else if ("1502".equals(throwable.getMessage())) {
                        ToastUtils.showShort("用户冻结, 请联系客服");
                    } else if ("1506".equals(throwable.getMessage())) {
                        ToastUtils.showShort("没有验证码（没有发送/过期）");
                    } else if ("1507".equals(throwable.getMessage())) {
                        ToastUtils.showShort("验证码错误，请重新输入");
                    } else if ("1509".equals(throwable.getMessage())) {
                        ToastUtils.showShort("未查到订单号，请核实后输入");
                    } else if ("1510".equals(throwable.getMessage())) {
                        ToastUtils.showShort("操作失败，请联系客服人员");
                    }
                }
            });
    }

    /*** 检查输入的登录手机号是否存在 **/
    public void checkPhone(String phone) {
        // No local validation is done; any success response means the number exists, and only
        // error 1501 produces a toast.
        new CheckPhoneUseCase().execute(ReqParmUtils.checkPhone(phone), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().phoneExist();
            }

            @Override
            public void exception(Throwable throwable) {
                if ("1501".equals(throwable.getMessage())) {
                    ToastUtils.showShort("原手机号未注册");
                }
            }
        });
    }


    /**
     * 获取验证码
     */
    public void getAuthCode(final String newPhone, final TextView tvGetCode, String codetype) {
        // Only the new number is validated; codetype is passed through to the request unchanged.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showShort("新手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(newPhone)) {
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            return;
        }else {
            new AuthCodeUseCase().execute(ReqParmUtils.authCodeParams(newPhone, codetype), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    // The countdown starts only after the server accepts the request: 60000 ms in
                    // 1000 ms steps gives 60 one-second ticks on tvGetCode.
                    final TimeCount timeCount = new TimeCount(60000, 1000, tvGetCode);
                    timeCount.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), com.core.sxtx.zsw.R.color.white));
                    timeCount.start();
                    ToastUtils.showShort("验证码发送, 请注意查收");
                    getView().getCodeSuccess();
                }

                @Override
                public void exception(Throwable throwable) {
                    String message = throwable.getMessage();
                    if ("20002".equals(message)) {
                        ToastUtils.showShort("用户被冻结");
                    } else if ("20004".equals(message)) {
                        ToastUtils.showShort("用户已经注册");
                    } else if ("20006".equals(message)) {
                        ToastUtils.showShort("用户未注册");
                    } else if ("25000".equals(message)) {
                        ToastUtils.showShort("验证码发送已达上限");
                    } else if ("25001".equals(message)) {
                        // Code 25001 is handled exactly like success: the same countdown, toast
                        // and getCodeSuccess call.
                        final TimeCount timeCount = new TimeCount(60000, 1000, tvGetCode);
                        timeCount.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), com.core.sxtx.zsw.R.color.white));
                        timeCount.start();
                        ToastUtils.showShort("验证码发送, 请注意查收");
                        getView().getCodeSuccess();
                    } else if ("25002".equals(message)) {
                        ToastUtils.showShort("发送失败");
                    } else if ("25003".equals(message)) {
                        ToastUtils.showShort("发送异常");
                    }
                }
            });
        }
    }


    /**
     * 输入框内容变化监听
     */
    public void pageEtListener(final EditText oldPhone, final ImageView ivClearOldPhone, final EditText newPhone, final ImageView ivClearNewPhone) {
        // Each clear icon empties its field. setText("") fires that field's TextWatcher with empty
        // text, which then hides the icon.
        ivClearOldPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPhone.setText("");
            }
        });

        oldPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon is VISIBLE whenever the field has at least one character and GONE when
                // it is empty.
                if (null != s && 0 != s.length()) {
                    ivClearOldPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearOldPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClearNewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPhone.setText("");
            }
        });

        newPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s && 0 != s.length()) {
                    ivClearNewPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearNewPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 提交订单号修改手机号
     */
    public void uploadInfo(String oldPhone, String newPhone, String authCode, String orderCode) {
        // Only the order code is required here. The phones and auth code are sent unchecked, and
        // two empty strings fill the remaining positional parameters of changePhoneUploadInfo.
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.showShort("请填写订单号");
            return;
        }

        // Unlike changePhone, success here shows no toast; the view alone handles the outcome.
        new ChangePhoneUseCase().execute(ReqParmUtils.changePhoneUploadInfo(oldPhone, newPhone, authCode, "", "", orderCode), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                getView().changePhoneSuccess();
            }

            @Override
            public void exception(Throwable throwable) {
                // This is the only method that also maps 1001, reported when required parameters
                // are missing.
                if ("1001".equals(throwable.getMessage())) {
                    ToastUtils.showShort("缺少必要参数");
                } else if ("1504".equals(throwable.getMessage())) {
                    ToastUtils.showShort("新手机号已被注册");
                } else if ("1503".equals(throwable.getMessage())) {
                    ToastUtils.showShort("修改审核中, 请耐心等待结果");
                } else if ("1501".equals(throwable.getMessage())) {
                    ToastUtils.showShort("原手机号用户不存在");
                } else if ("1502".equals(throwable.getMessage())) {
                    ToastUtils.showShort("用户冻结, 请联系客服");
                } else if ("1506".equals(throwable.getMessage())) {
                    ToastUtils.showShort("没有验证码（没有发送/过期）");
                } else if ("1507".equals(throwable.getMessage())) {
                    ToastUtils.showShort("验证码错误，请重新输入");
                } else if ("1509".equals(throwable.getMessage())) {
                    ToastUtils.showShort("未查到订单号，请核实后输入");
                } else if ("1510".equals(throwable.getMessage())) {
                    ToastUtils.showShort("操作失败，请联系客服人员");
                }
            }
        });
    }

    /**
     * 辅助设置密码 ： 校验验证码
     */
    public void setPayPswCheck(final String phone, String authCode) {
        // Only the phone is validated; an empty authCode is sent as is and judged by the server.
        if (RxDataTool.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        } else {
            new SetPayPswUseCase().execute(ReqParmUtils.CheckPayPsw(phone, authCode), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage resultMessage) {
                    Gson gson = MyApplication.getGson();

                    // The data object is serialized back to JSON and re-parsed as CheckPayPswbean.
                    // This works whatever runtime type getData returns, provided the field names
                    // match.
                    String s = gson.toJson(resultMessage.getData());
                    CheckPayPswbean payPswbean = gson.fromJson(s, CheckPayPswbean.class);
                    // A successful request can still carry valid=false, which is shown as a
                    // wrong-code toast instead of reaching the view.
                    if (payPswbean.isValid()) {
                        getView().changePhoneSuccess();
                    } else {
                        ToastUtils.showShort("验证码不正确");
                    }
                }

                @Override
                public void exception(Throwable throwable) {
                    // Only -1 produces a toast; every other failure is silent.
                    if ("-1".equals(throwable.getMessage())) {
                        ToastUtils.showShort("访问错误");
                    }
                }
            });
        }
    }

}
