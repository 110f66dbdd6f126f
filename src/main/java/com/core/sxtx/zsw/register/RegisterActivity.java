/*
 * Registration screen that collects a phone number, password and verification code. One text
 * watcher recolours the get-code and next buttons as the fields change. Clicks go to
 * RegisterPresenter, which answers through the RegisterView callback registerSuccess. On success
 * the user record is stored locally, the pay-password setup screen opens, and this screen and any
 * login screen are closed. The view delegate is initialized in onCreate, attached in onStart and
 * detached in onStop, tying presenter access to the visible lifetime.
 */
package com.core.sxtx.zsw.register;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.register.presenter.RegisterPresenter;
import com.core.sxtx.zsw.register.view.RegisterView;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.vondear.rxtools.RxActivityManager;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = RegisterPresenter.class)
public class RegisterActivity extends BaseActivity implements RegisterView, TextWatcher {
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_auth_code)
    EditText etAuthCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.bt_register_next)
    Button btRegisterNext;
    @BindView(R.id.check_box_use_protocol)
    CheckBox check_box_use_protocol;

    @Override
    public int setContentView2() {
        return R.layout.activity_register;
    }


    @Presenter
    RegisterPresenter registerPresenter;

    RegisterActivity_ViewDelegate $$viewDelegate = new RegisterActivity_ViewDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        // The bound fields stay null until this runs, so it must come before the listener
        // registration below.
        ButterKnife.bind(mActivity);
        setTopTitle("注册账号");
        // The same watcher is on all three fields, so an edit to any one of them re-checks all
        // three in afterTextChanged.
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etAuthCode.addTextChangedListener(this);

    }


    @OnClick({R.id.tv_get_code, R.id.bt_register_next, R.id.tv_register_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // 获取验证码
                registerPresenter.getAuthCode(mActivity, etPhone.getText().toString().trim(), tvGetCode);
                break;
            case R.id.bt_register_next: // 下一步create-account
                // Registration only proceeds when the protocol box is ticked; otherwise a toast
                // asks the user to agree first.
                if (check_box_use_protocol.isChecked())
                    registerPresenter.registerNext(mActivity, etPhone.getText().toString().trim(), etPassword.getText().toString().trim(), etAuthCode.getText().toString().trim());
                else
                    ToastUtils.showShort("先同意使用协议哦！");
                break;
            case R.id.tv_register_xieyi: //注册协议
                RouterUtils.startH5Activity(this, "注册协议", AppConstants.REGIST_XIEYI);

                break;
        }
    }

    @Override
    public void registerSuccess(UserInfo info) {

        // Compares the phone remembered in shared preferences with the newly registered one. For a
        // different phone, stored RemainBean rows are deleted and the new phone is remembered; for
        // the same phone, remaining time is uploaded instead.
        if (!RxSPTool.getString(mActivity, "USER_PHONE").equals(info.getPhone())) {
            // 如果双方手机号不一样，就先把原来的残留信息清除，再把记住的手机号换成现在的值
            MyApplication.getDaoInstant().getRemainBeanDao().deleteAll();
            RxSPTool.putString(mActivity, "USER_PHONE", info.getPhone());
        } else {
            // 相同的话，先上传一次数据
            MyApplication.uploadRemaintime();
        }
        // Deleting before inserting keeps exactly one UserInfo row, the new user.
        MyApplication.getDaoInstant().getUserInfoDao().deleteAll();
        MyApplication.getDaoInstant().getUserInfoDao().insert(info);
        // The pay-password screen is started before this activity finishes, so the user lands
        // there rather than on the previous screen.
        RouterUtils.startChangePayPswActivity(mActivity, ChangePayPswActivity.SETTING_PAY_PWD);
        MyApplication.loginsuccess(info);
        finish();
        // 应该把为如果有登录界面的话给去掉
        RxActivityManager.getInstance().popOneActivity(LoginActivity.instance);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNum = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etAuthCode.getText().toString().trim();
        // Only an exact trimmed length of 11 turns the get-code button blue; a 10- or 12-character
        // entry leaves it gray.
        if (phoneNum.length() == 11) {
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }

        // These colours are visual only; the next button still responds to clicks when gray, and
        // onViewClicked checks only the protocol box.
        if (phoneNum.length() == 11 && password.length() > 0 && code.length() > 0) {
            btRegisterNext.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            btRegisterNext.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Attaching after super.onStart and detaching before super.onStop keeps the view connected
        // only while the activity is started.
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }
}
