/*
 * Drives the reset-login-password screen in three parts. It validates the form and submits the
 * reset with a verification code, and it requests an SMS code and starts a countdown on the given
 * TextView. It also wires up the field listeners: a clear button for the phone field and show/hide
 * toggles for both password fields, each icon visible only while its field has text.
 * pageEtListener should run once after the views exist. Both toggle handlers share the isHidden
 * field.
 */
package com.core.sxtx.zsw.setting.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.TimeCount;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AuthCodeUseCase;
import com.core.sxtx.zsw.common.data.usecase.ResetPasswordUseCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.setting.view.ResetPasswordView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

/**
 * Presenter for ResetPasswordView; the field listeners hold references to the views passed into
 * pageEtListener.
 */
public class ResetPasswordPresenter extends AbstractPresenter<ResetPasswordView> {

    /**
     * 重置密码
     *
     * @param phone        手机号
     * @param password     密码
     * @param newPassword  重复密码
     * @param authCode     验证码
     */
    public void resetPassword(String phone, String password, String newPassword, String authCode) {

        // Each field is checked for emptiness first, then the phone format, then whether the two
        // passwords match; the first failing check toasts and returns.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("新密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShort("验证码不能为空");
            return;
        }

        // 含 * 的手机号不做格式校验
        if (!phone.contains("*") && !RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }

        // The two entries must be identical; for example, "abc123" and "abc124" stop here with a
        // toast.
        if (!password.equals(newPassword)) {
            ToastUtils.showShort("两次密码输入不一致,请重新输入");
            return;
        }

        // The request carries the phone, the code and newPassword; password is used only for the
        // equality check above.
        new ResetPasswordUseCase().execute(ReqParmUtils.RestPsw(phone, authCode, newPassword), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Log.e("重置登录密码成功出参", MyApplication.getGson().toJson(resultMessage));
                // The view receives the response message's errcode and decides the outcome from
                // it.
                getView().resetPasswordSuccess(resultMessage.getMessage().getErrcode());
            }

            @Override
            public void exception(Throwable throwable) {
                // Failures must arrive as AppException for this cast to succeed; its info text is
                // shown as-is.
                AppException exception = (AppException) throwable;
                ToastUtils.showShort(exception.info);
            }
        });
    }


    /**
     * 取验证码
     *
     * @param context
     * @param phone   手机号
     */
    public void getAuthCode(Context context, String phone, TextView tv) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        // Unlike resetPassword, there is no exemption for a phone containing '*', so a masked
        // number is rejected here.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            return;
        }
        new AuthCodeUseCase().execute(ReqParmUtils.authCodeParams(phone, "3"), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // The countdown starts only after the server accepts the request; a fresh
                // TimeCount is created on tv for each send.
                new TimeCount(60000, 1000, tv).start();
                ToastUtils.showShort("验证码已发送, 请注意查收");
            }

            @Override
            public void exception(Throwable throwable) {
                // The throwable's message holds the server code. Codes not listed below produce no
                // toast at all.
                String errCode = throwable.getMessage();
                if ("20002".equals(errCode)) {
                    ToastUtils.showShort("用户被冻结");
                } else if ("20004".equals(errCode)) {
                    ToastUtils.showShort("用户已经注册");
                } else if ("20006".equals(errCode)) {
                    ToastUtils.showShort("用户未注册");
                } else if ("25000".equals(errCode)) {
                    ToastUtils.showShort("验证码发送已达上限");
                } else if ("25001".equals(errCode)) {
                    // 25001 means a code was already sent, so it starts the same countdown as the
                    // success path.
                    new TimeCount(60000, 1000, tv).start();
                    ToastUtils.showShort("验证码已发送到手机, 请注意查收");
                } else if ("25002".equals(errCode)) {
                    ToastUtils.showShort("发送失败");
                } else if ("25003".equals(errCode)) {
                    ToastUtils.showShort("发送异常");
                }
            }
        });


    }


    /**
     * One flag serves both password fields; it is read again from the tapped field on each tap, so
     * each eye icon starts from its own field's state. Both fields start as masked.
     */
    private boolean isHidden = true;

    /**
     * Every call adds another TextWatcher and replaces the click listeners, so it should run once
     * per set of views. The phone icon clears its field, and the two password icons toggle
     * masking.
     */
    public void pageEtListener(EditText phonePwd, ImageView ivClearPhone, EditText password, ImageView ivClearPwd, EditText newPassword, ImageView ivClearAgainPwd) {

        ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty text, which hides this icon
                // again.
                phonePwd.setText("");
            }
        });

        phonePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon shows only while the field has text; GONE also removes it from the
                // layout.
                if (s == null || s.length() == 0)
                    ivClearPhone.setVisibility(View.GONE);
                else
                    ivClearPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ivClearPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping this icon toggles the masking of the first password field rather than
                // clearing it.
                openHiddenPwd(password, ivClearPwd);
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same visibility rule as the phone field, so no toggle appears on an empty field.
                if (s == null || s.length() == 0)
                    ivClearPwd.setVisibility(View.GONE);
                else
                    ivClearPwd.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ivClearAgainPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the confirmation field, sharing the isHidden flag.
                openHiddenPwd(newPassword, ivClearAgainPwd);
            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0)
                    ivClearAgainPwd.setVisibility(View.GONE);
                else
                    ivClearAgainPwd.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 打开关闭密码
     *
     * @param password
     * @param ivClear
     */
    private void openHiddenPwd(EditText password, ImageView ivClear) {
        // A field with no PasswordTransformationMethod counts as shown, so the first tap on it
        // masks it.
        isHidden = password.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (isHidden) {
            // 显示为普通
            HideReturnsTransformationMethod hideReturn = HideReturnsTransformationMethod.getInstance();
            password.setTransformationMethod(hideReturn);
            // The icon reflects the new mode: ic_eye_see after unmasking and ic_eye_close after
            // masking.
            ivClear.setBackgroundResource(R.drawable.ic_eye_see);
        } else {
            // 显示为密码
            PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
            password.setTransformationMethod(passwordTransformationMethod);
            ivClear.setBackgroundResource(R.drawable.ic_eye_close);
        }
        // The flipped value records the new state, although the next tap reads it again from the
        // field.
        isHidden = !isHidden;
        // Queues a redraw so the new transformation shows.
        password.postInvalidate();
        // The selection is moved to the text length so the cursor sits after the last character
        // once the display changes; for example, with 8 characters the cursor goes to position 8.
        CharSequence charSequence = password.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


}
