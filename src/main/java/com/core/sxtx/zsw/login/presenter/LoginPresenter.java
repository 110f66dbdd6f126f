/*
 * Drives the login screen: validates phone and password or SMS code input, then runs a use case
 * whose callback reports back through getView(). Successful logins pass the returned UserInfo to
 * LoginView.loginSuccess, while failures are matched on the exception message as a result code and
 * turned into toasts, with unknown codes showing nothing. getAuthCode requests the SMS code that
 * authCodeLogin later sends, and initUser fetches user details separately. Besides the request
 * flow it wires clear-button and show-password behaviour onto the screen's EditTexts, keeping the
 * visibility toggle in mIsShowPassword across calls.
 */
package com.core.sxtx.zsw.login.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AuthCodeUseCase;
import com.core.sxtx.zsw.common.data.usecase.LoginUseCase;
import com.core.sxtx.zsw.common.data.usecase.MainUserCase;
import com.core.sxtx.zsw.login.view.LoginView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.view.dialog.RxDialogLoading;

import easymvp.AbstractPresenter;

public class LoginPresenter extends AbstractPresenter<LoginView> {
    /**
     * Replaced by a new instance on every login attempt, so it only ever refers to the most recent
     * request.
     */
    private LoginUseCase loginUseCase;
    public boolean isHidden = true;
    /**
     * Current password-visibility state flipped by showPassword; it starts false, so the first
     * toggle reveals the text.
     */
    private boolean mIsShowPassword = false;

    /**
     * Checks run in order (empty phone, empty password, phone format) and stop at the first
     * failure, dismissing dialogLoading directly, so dialogLoading must be non-null on these
     * paths. Dismissal on success is not done in this method.
     */
    public void passwordLogin(final Context context, final String phone, final String password, final RxDialogLoading dialogLoading) {
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            dialogLoading.dismiss();
            return;
        }

        if (TextUtils.isEmpty(password)){
            ToastUtils.showShort("密码不能为空");
            dialogLoading.dismiss();
            return;
        }

        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            dialogLoading.dismiss();
            return;
        }

        // Sends a password login: the password is filled in, the code argument is empty and the
        // fourth argument is "0", together with the device serial from RxDeviceTool.
        loginUseCase=new LoginUseCase();
        loginUseCase.execute(ReqParmUtils.login(phone, password, "", "0", RxDeviceTool.getUniqueSerialNumber()),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage bean) {
                        // Assumes getData() holds a UserInfo; any other type makes this cast
                        // throw.
                        getView().loginSuccess((UserInfo)bean.getData());
                    }

                    @Override
                    public void exception(Throwable e) {
                        // The result code travels as the exception message; a null message or an
                        // unlisted code matches no branch, so only the dialog is dismissed.
                        String exceptionCode = e.getMessage();
                        if("20003".equals(exceptionCode)){
                            ToastUtils.showShort("手机号尚未注册");
                        } else if("20001".equals(exceptionCode)){
                            ToastUtils.showShort("密码错误");
                        } else if("20002".equals(exceptionCode)){
                            ToastUtils.showShort("用户被冻结");
                        }
                        // Unlike the validation paths, this branch checks for null before
                        // dismissing.
                        if (dialogLoading!=null){
                            dialogLoading.dismiss();
                        }
                    }
                });
    }

    /**
     * Same validation order and early dismissal as passwordLogin, but the second check is on the
     * SMS code instead of a password.
     */
    public void authCodeLogin(final String phone, String smsCode, final RxDialogLoading dialogLoading) {
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            dialogLoading.dismiss();
            return;
        }

        if (TextUtils.isEmpty(smsCode)){
            ToastUtils.showShort("验证码不能为空");
            dialogLoading.dismiss();
            return;
        }

        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            dialogLoading.dismiss();
            return;
        }

        loginUseCase=new LoginUseCase();
        // Mirrors the password request with the password left empty, smsCode filled in and "1" as
        // the fourth argument.
        loginUseCase.execute(ReqParmUtils.login(phone, "", smsCode, "1", RxDeviceTool.getUniqueSerialNumber()),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage bean) {
                        getView().loginSuccess((UserInfo)bean.getData());
                    }

                    @Override
                    public void exception(Throwable e) {
                        // Handles the same codes as password login plus two extra code-specific
                        // messages, each showing its own toast before the dialog is dismissed.
                        String exceptionCode = e.getMessage();
                        if("20003".equals(exceptionCode)){
                            ToastUtils.showShort("手机号尚未注册");
                        } else if("20001".equals(exceptionCode)){
                            ToastUtils.showShort("密码错误, 请重新输入");
                        } else if("20002".equals(exceptionCode)){
                            ToastUtils.showShort("用户被冻结");
                        } else if("1507".equals(exceptionCode)){
                            ToastUtils.showShort("验证码输入错误, 请重新获取");
                        } else if("1506".equals(exceptionCode)){
                            ToastUtils.showShort("请获取正确的验证码登录");
                        }
                        if (dialogLoading!=null){
                            dialogLoading.dismiss();
                        }
                    }
                });
    }

    /**
     * Validates the phone the same way as the login methods but without a loading dialog, then
     * asks the server to send a code using the "1" parameter.
     */
    public void getAuthCode(String phone){
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShort("手机号不能为空");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            return;
        }

        AuthCodeUseCase authCodeUseCase=new AuthCodeUseCase();
        authCodeUseCase.execute(ReqParmUtils.authCodeParams(phone, "1"), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage bean) {
                getView().authCodeSuccess();
            }

            @Override
            public void exception(Throwable e) {
                // These checks are separate ifs, but the message can equal only one string, so at
                // most one fires.
                String exceptionCode = e.getMessage();
                if("20002".equals(exceptionCode)){
                    ToastUtils.showShort("用户被冻结");
                }
                if("20004".equals(exceptionCode)){
                    ToastUtils.showShort("用户已经注册");
                }
                if("20006".equals(exceptionCode)){
                    ToastUtils.showShort("用户未注册");
                }
                if("25000".equals(exceptionCode)){
                    ToastUtils.showShort("验证码发送已达上限");
                }
                if("25001".equals(exceptionCode)){
                    // This code is treated like success and calls authCodeSuccess instead of
                    // showing an error toast.
                    getView().authCodeSuccess();
                }
                if("25002".equals(exceptionCode)){
                    ToastUtils.showShort("发送失败");
                }
                if("25003".equals(exceptionCode)){
                    ToastUtils.showShort("发送异常");
                }
            }
        });
    }

    /**
     * Each clear icon is visible only while its field has text; clearing sets the text to "",
     * which fires the watcher and hides the icon again.
     */
    public void pageEtListener(final EditText phonePwd, final ImageView ivClearPhone, final EditText password, final ImageView ivClearPassword, final EditText phoneCode, final ImageView ivClear){
        ivClearPhone.setOnClickListener(new View.OnClickListener() {//添加清除按钮事件监听
            @Override
            public void onClick(View view) {
                phonePwd.setText("");
            }
        });
        phonePwd.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Checks the new text length rather than the change count, so deleting the last
                // character (for example "1" to "") hides the icon.
                if (s!=null && s.length()!=0){
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        password.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                if (s!=null && s.length()!=0){
                    ivClearPassword.setVisibility(View.VISIBLE);
                } else {
                    ivClearPassword.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {//添加清除按钮事件监听
            @Override
            public void onClick(View view) {
                phoneCode.setText("");
            }
        });
        phoneCode.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                if (s!=null && s.length()!=0){
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public void showPassword(final EditText password, ImageView loginPasswordIv){
        // Does nothing when the field is empty or only whitespace, so mIsShowPassword is not
        // flipped and the icon keeps its state.
        if (TextUtils.isEmpty(password.getText().toString()) || password.getText().toString().trim().isEmpty()){
            return;
        }
        mIsShowPassword = !mIsShowPassword;
        // HideReturnsTransformationMethod shows the characters as typed, while
        // PasswordTransformationMethod masks them; the eye icon is switched in step so it matches.
        password.setTransformationMethod(mIsShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        loginPasswordIv.setImageResource(mIsShowPassword ? R.drawable.ic_eye_see : R.drawable.ic_eye_close);
        // Changing the transformation method resets the cursor, so it is put back at the end; for
        // "abc" the selection becomes 3.
        password.setSelection(password.getText().length());
    }

    public void initUser() {
        MainUserCase mainUserCase=new MainUserCase();
        mainUserCase.execute(ReqParmUtils.GetUserInfo(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage bean) {
                Log.e("获取用户详情出参", MyApplication.getGson().toJson(bean));
                // Serializes the whole ResultMessage to JSON and parses it again as MainUserBean,
                // so MainUserBean's fields must match the shape of the response object, not just
                // its data part.
                MainUserBean data = MyApplication.getGson().fromJson(MyApplication.getGson().toJson(bean), MainUserBean.class);
                getView().initSuccess(data);
            }

            @Override
            public void exception(Throwable e) {
                String exceptionCode = e.getMessage();
                // Only this one code produces a toast; every other failure is silent and
                // initSuccess is not called.
                if("1501".equals(exceptionCode)){
                    ToastUtils.showShort("用户不存在");
                }
            }
        });
    }
}
