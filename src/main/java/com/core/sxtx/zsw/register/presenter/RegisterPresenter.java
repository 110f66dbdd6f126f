/*
 * Drives a sign-up screen. It checks the phone, password and verification code, registers through
 * the login use case, then fetches the user profile and stores it in the local database and in
 * shared preferences. getAuthCode requests an SMS code and, once the server accepts, starts a
 * countdown on the supplied TextView, kept in timeCount. pageEtListener wires the phone and
 * password fields so that each trailing icon shows only while its field has text. The password
 * icon toggles visibility through openHiddenPwd, whose mode lives in isHidden. Server failures
 * arrive as exception messages that hold numeric codes, and each known code maps to a toast.
 */
package com.core.sxtx.zsw.register.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.TimeCount;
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
import com.core.sxtx.zsw.register.view.RegisterView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.RxSPTool;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

public class RegisterPresenter extends AbstractPresenter<RegisterView> {

    /**
     * A fresh countdown is assigned here on every accepted code request, and also when the server
     * reports code 25001.
     */
    private TimeCount timeCount;
    /**
     * Starts true, so the first tap on the eye icon reveals the password; openHiddenPwd reads it
     * to pick the next mode and then flips it.
     */
    private boolean isHidden = true;

    /**
     * Checks the inputs one rule at a time, stops at the first rule that fails, and otherwise
     * submits the registration; results arrive through callbacks, so the method returns before the
     * server answers.
     */
    public void registerNext(Context mContext, String mPhone, String mPassword, String authCode) {
        // Returns without any message when any of the three values is empty.
        if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(authCode)) {
            return;
        }

        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (TextUtils.isEmpty(mPassword)) {
            ToastUtils.showShort("密码不能为空");
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort("验证码不能为空");
        } else if (!RxRegTool.isNumberLetter(mPassword)) {
            ToastUtils.showShort("密码格式为8-16位字母加数字组合");
        } else if (!RegexUtils.isMobileExact(mPhone)) {
            ToastUtils.showShort("手机号格式有误, 请重新输入");
        } else {
            // The request carries the phone, password, code, a fixed "2" and the device serial
            // number; the UserInfo in the reply is what the view receives.
            new LoginUseCase().execute(ReqParmUtils.login(
                    mPhone, mPassword, authCode, "2", RxDeviceTool.getUniqueSerialNumber()),
                    new ResultCallBack<ResultMessage>() {
                        @Override
                        public void result(ResultMessage data) {
                            // The view hears of success before the profile request below is even
                            // sent, so it cannot count on the stored profile being present yet.
                            getView().registerSuccess((UserInfo) data.getData());
                            // The pay-password screen that follows reads the profile row, which
                            // the user detail fills, as after a sign-in.
                            new MainUserCase().execute(ReqParmUtils.GetUserInfo(), new ResultCallBack<ResultMessage>() {
                                @Override
                                public void result(ResultMessage message) {
                                    Gson gson = MyApplication.getGson();
                                    // Serialising the message and parsing it back turns the
                                    // loosely typed response into a MainUserBean without casting
                                    // its nested data by hand.
                                    MainUserBean bean = gson.fromJson(gson.toJson(message), MainUserBean.class);
                                    // The table is cleared before the insert, so afterwards it
                                    // holds only the person just fetched.
                                    MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
                                    MyApplication.getDaoInstant().getPersonUserBeanDao().insert(bean.getData().getPerson());
                                    // The whole bean is also cached as JSON under USER_INFO_DATA,
                                    // for readers that use shared preferences instead of the
                                    // database.
                                    RxSPTool.putString(MyApplication.getAppContext(), "USER_INFO_DATA", gson.toJson(bean));
                                }

                                // A failed profile fetch is dropped: registration stays reported
                                // as successful, and neither the table nor the preferences are
                                // touched.
                                @Override
                                public void exception(Throwable e) {
                                }
                            });
                        }

                        @Override
                        public void exception(Throwable t) {
                            // The message carries the server code as text; unlisted codes and a
                            // null message show no toast, for example "20004" shows the
                            // already-registered text while "99" shows nothing.
                            final String msg = t.getMessage();
                            if ("4".equals(msg)) {
                                ToastUtils.showShort("验证码已过期, 请重新获取");
                            } else if ("20004".equals(msg)) {
                                ToastUtils.showShort("该手机号已被注册");
                            } else if ("20005".equals(msg)) {
                                ToastUtils.showShort("注册失败, 请稍候再试");
                            } else if ("3000".equals(msg)) {
                                ToastUtils.showShort("验证码错误, 请重新输入");
                            }
                        }

                    });
        }

    }

    /**
     * 获取验证码
     */
    public void getAuthCode(final Context context, final String mobile,
                            final TextView tvGetCode) {

        // The phone is checked for emptiness and then for exact mobile format before any request,
        // and either failure returns after a toast.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        } else if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            return;
        }
        // A fixed "2" is sent with the number; no countdown starts until the server answers.
        new AuthCodeUseCase().execute(ReqParmUtils.authCodeParams(mobile, "2"), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // The countdown begins only on acceptance, so a rejected request starts none.
                initTimerCount(tvGetCode, context);
                ToastUtils.showShort("验证码已发送到手机, 请注意查收");
            }

            @Override
            public void exception(Throwable t) {
                // Known codes map to toasts; unlisted codes and a null message stay silent.
                final String msg = t.getMessage();
                if ("20002".equals(msg)) {
                    ToastUtils.showShort("用户被冻结");
                } else if ("20004".equals(msg)) {
                    ToastUtils.showShort("用户已经注册");
                } else if ("20006".equals(msg)) {
                    ToastUtils.showShort("用户未注册");
                } else if ("25000".equals(msg)) {
                    ToastUtils.showShort("验证码发送已达上限");
                } else if ("25001".equals(msg)) {
                    // Code 25001 is handled like success, even though it arrives through the
                    // failure path: the countdown starts and the "code sent" text is shown.
                    initTimerCount(tvGetCode, context);
                    ToastUtils.showShort("验证码已发送到手机, 请注意查收");
                } else if ("25002".equals(msg)) {
                    ToastUtils.showShort("发送失败");
                } else if ("25003".equals(msg)) {
                    ToastUtils.showShort("发送异常");
                }
            }
        });
    }

    /**
     * Builds a new TimeCount bound to tvGetCode with the given total and step, starts it, and
     * overwrites the previous reference; the context argument is not used.
     */
    private void initTimerCount(final TextView tvGetCode, final Context context) {
        timeCount = new TimeCount(61050L, 1000, tvGetCode);
        timeCount.start();
    }

    /**
     * 账号密码控件点击监听
     */
    public void pageEtListener(final EditText etPhone,
                               final ImageView ivClearPhone,
                               final EditText etPassword,
                               final ImageView ivClearPwd) {
        // Clearing sets empty text, and the watcher below then hides this icon because the length
        // becomes zero.
        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setText("");
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The icon is shown only while the field holds at least one character.
                if (s == null || s.length() == 0) {
                    ivClearPhone.setVisibility(View.GONE);
                } else {
                    ivClearPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // On the password row, the icon in the same position toggles visibility rather than
        // clearing the text.
        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openHiddenPwd(etPassword, ivClearPwd);
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The eye icon stays hidden while the password is empty, so toggling is offered
                // only once something is typed.
                if (s == null || s.length() == 0) {
                    ivClearPwd.setVisibility(View.GONE);
                } else {
                    ivClearPwd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * 打开隐藏密码
     */
    private void openHiddenPwd(EditText etPassword, ImageView ivClearPwd) {
        // When masked, switches to plain display with the open-eye icon; otherwise re-masks and
        // shows the closed-eye icon.
        if (isHidden) {
            etPassword.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
            ivClearPwd.setBackgroundResource(R.drawable.ic_eye_see);
        } else {
            etPassword.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
            ivClearPwd.setBackgroundResource(R.drawable.ic_eye_close);
        }
        // The flip comes after the mode is applied, so the flag describes the mode just set: true
        // then false after the first tap.
        isHidden = !isHidden;
        // Asks for a redraw so the new transformation shows at once.
        etPassword.postInvalidate();
        // Puts the caret after the last character so typing continues at the end after the switch;
        // with a 6-character password the caret lands at 6.
        Editable text = etPassword.getText();
        // Selection works on Spannable text only, hence the check before the cast.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

}
