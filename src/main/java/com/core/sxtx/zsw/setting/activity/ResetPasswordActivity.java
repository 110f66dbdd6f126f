/*
 * Password reset screen: the user supplies a phone number, a new password twice and an SMS code,
 * and the values go to ResetPasswordPresenter. When a stored user exists, the phone field is
 * filled from it and locked. A watcher over all four inputs switches the reset button between an
 * enabled blue state and a disabled gray one. The presenter comes from
 * ResetPasswordActivity_ViewDelegate, initialized in onCreate and attached between onStart and
 * onStop. A result of "0" means success: the app exits and the login screen opens.
 */
package com.core.sxtx.zsw.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.util.ToastUtil;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.setting.presenter.ResetPasswordPresenter;
import com.core.sxtx.zsw.setting.view.ResetPasswordView;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ResetPasswordPresenter.class)
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.bt_reset_pwd)
    Button btResetPwd;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @Presenter
    ResetPasswordPresenter mPresenter;
    /**
     * Read once in onCreate; when it is null the phone field stays editable.
     */
    private UserInfo userInfo;
    /**
     * Both click branches read this again from etPhone, so it holds the field's current text, not
     * the value present at startup.
     */
    private String phone;
    ResetPasswordActivity_ViewDelegate $$viewDelegate = new ResetPasswordActivity_ViewDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            etPhone.setText(userInfo.getPhone());
            // These three calls together hide the cursor and block focus and touch focus, so the
            // prefilled number cannot be edited.
            etPhone.setCursorVisible(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }
        // Must run after ButterKnife.bind, because it hands the bound EditTexts and button to
        // WorksSizeCheckUtil.
        CheckEdit();
        setTopTitle("重置密码");
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_reset_password;
    }

    private void CheckEdit() {
        // Registers all four inputs with the check utility for btResetPwd; the listener below
        // receives its result as isHasContent.
        new WorksSizeCheckUtil.textChangeListener(btResetPwd).addAllEditText(etPhone, etPassword, etAgainPassword, etAuthCode);
        // setChangeListener is called on the class itself, not on the textChangeListener instance
        // built on the line above.
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if (isHasContent) {
                    btResetPwd.setEnabled(true);                                        //内容不为空的时候，重置按钮可用
                    btResetPwd.setBackgroundColor(Color.parseColor("#4C9CFE"));
                } else {
                    btResetPwd.setEnabled(false);
                    btResetPwd.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.bt_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = etPhone.getText().toString().trim();
                // An empty phone only shows a "please enter phone number" toast; otherwise
                // tvGetCode is handed to the presenter together with the number.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortShow(this, "请输入手机号");
                } else {
                    mPresenter.getAuthCode(this, phone, tvGetCode);
                }
                break;
            case R.id.bt_reset_pwd:
                phone = etPhone.getText().toString().trim();
                String p1 = etPassword.getText().toString().trim();
                String p2 = etAgainPassword.getText().toString().trim();
                String code = etAuthCode.getText().toString().trim();
                // The four trimmed values go to the presenter with no local checks, even when p1
                // and p2 differ.
                mPresenter.resetPassword(phone, p1, p2, code);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void resetPasswordSuccess(String result) {
        // Any result other than "0" leaves the screen unchanged; on "0" a toast asks the user to
        // log in again, the app is exited and the login screen is started.
        if (result.equals("0")) {
            ToastUtils.showShort("密码重置成功, 请重新登录");
            MyApplication.exitApplication();                                // 退出应用
            RouterUtils.startLoginActivity(this);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Same lifecycle order as the other screens: attach after super.onStart, detach before
        // super.onStop, with both doing nothing until the presenter arrives.
        $$viewDelegate.attachView(this);
    }
    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }
}
