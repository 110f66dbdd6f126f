/*
 * Login screen with two modes, password and SMS code, switched in place by hiding one input row
 * and showing the other. A text watcher on all three inputs re-runs getTextString after every
 * edit, which enables or disables the get-code and login buttons for the current mode. Clicks go
 * through onViewClicked to the LoginPresenter, which the view delegate supplies through a loader;
 * the delegate attaches the presenter in onStart and detaches it in onStop. On success the user is
 * saved locally, the stored phone is compared with the new one, and the activity hands off to the
 * main screen and finishes.
 */
package com.core.sxtx.zsw.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.TimeCount;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.activity.ChangePhoneLoginActivity;
import com.core.sxtx.zsw.login.presenter.LoginPresenter;
import com.core.sxtx.zsw.login.view.LoginView;
import com.core.sxtx.zsw.register.RegisterActivity;
import com.core.sxtx.zsw.setting.activity.ResetPasswordActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter field is assigned by the view delegate when its loader delivers the presenter, not
 * during onCreate.
 */
@ActivityView(presenter = LoginPresenter.class)
public class LoginActivity extends BaseActivity implements LoginView, TextWatcher {

    @Presenter
    LoginPresenter loginPresenter;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.iv_eyes)
    ImageView iv_eyes;

    /**
     * initialize starts the presenter loader; attachView and detachView are called from onStart
     * and onStop.
     */
    LoginActivity_ViewDelegate $$viewDelegate = new LoginActivity_ViewDelegate();

    /**
     * Created on the first login attempt and reused afterwards; it is passed to the presenter with
     * each login request and dismissed in loginSuccess.
     */
    private RxDialogLoading mDialogLoading;

    private LoginActivity mActivity = this;

    /**
     * Holds LOGIN_PWD (0) or LOGIN_CODE (1) and starts at 0, so the screen opens in password mode.
     */
    private int mLoginType = 0;
    private int LOGIN_PWD = 0;
    private int LOGIN_CODE = 1;

    /**
     * Set in onCreate, so it points at the most recently created LoginActivity.
     */
    public static LoginActivity instance;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is initialized before binding so the presenter loader is set up at the
        // start of onCreate.
        $$viewDelegate.initialize(this);
        instance = this;
        // Binding must come before initView, which reads the bound EditText fields.
        ButterKnife.bind(mActivity);
        goneToolbar();
        initView();

    }



    /**
     * Listeners are added before the stored phone is restored, so setText fires afterTextChanged
     * and the button states match the prefilled number right away.
     */
    private void initView() {
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        if (!RxDataTool.isEmpty(RxSPTool.getString(mActivity, "USER_PHONE"))) {
            etPhone.setText(RxSPTool.getString(mActivity, "USER_PHONE"));
        }
    }


    /**
     * Register, change-phone, forget-password and get-code return early on a fast repeat click;
     * login has the same check inside login(), while the mode switch and the eye icon have none.
     */
    @OnClick({R.id.tv_login_type, R.id.tv_login, R.id.tv_register, R.id.tv_change_phone, R.id.tv_forget_pwd, R.id.tv_get_code,R.id.iv_eyes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes:
                if (loginPresenter != null) {
                    // Toggles password visibility through the presenter, which receives both the
                    // field and the eye icon.
                    loginPresenter.showPassword(etPwd,iv_eyes);
                }
                break;
            case R.id.tv_get_code:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                loginPresenter.getAuthCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_login_type:
                // Passes the current mode; changeLoginType flips it to the other one.
                changeLoginType(mLoginType);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.tv_change_phone:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, ChangePhoneLoginActivity.class));
                break;
            case R.id.tv_forget_pwd:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, ResetPasswordActivity.class));
                break;
        }
    }


    /**
     * Flips the mode and swaps the rows. Example: starting from mLoginType 0 (password), the else
     * branch sets it to 1, shows the code row and labels the toggle with the password-login text
     * as the way back. INVISIBLE keeps the hidden row's layout space, so the screen does not
     * shift. The button rules differ by mode, so getTextString runs again.
     */
    private void changeLoginType(int type) {
        if (type == LOGIN_CODE) {
            mLoginType = LOGIN_PWD;
            tvLoginType.setText(getString(R.string.code_login));
            rlCode.setVisibility(View.INVISIBLE);
            rlPwd.setVisibility(View.VISIBLE);
        } else {
            mLoginType = LOGIN_CODE;
            tvLoginType.setText(getString(R.string.pwd_login));
            rlCode.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.INVISIBLE);
        }
        getTextString();
    }


    /**
     * Shows the loading dialog, then calls the code-login or password-login presenter method for
     * the current mode, passing the trimmed inputs.
     */
    private void login() {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (mDialogLoading == null) {
            mDialogLoading = new RxDialogLoading(mActivity);
            // Not cancelable, so the dialog stays up until loginSuccess dismisses it.
            mDialogLoading.setCancelable(false);
            mDialogLoading.getLoadingView().setIndeterminateDrawable(new ThreeBounce());
        }
        mDialogLoading.show();

        if (mLoginType == LOGIN_CODE) {
            loginPresenter.authCodeLogin(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), mDialogLoading);
        } else {
            loginPresenter.passwordLogin(mActivity, etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), mDialogLoading);
        }
    }

    /**
     * Stores the user, checks whether the phone differs from the stored one, refreshes user data
     * through the presenter, then opens the main screen and finishes this activity.
     */
    @Override
    public void loginSuccess(UserInfo info) {
        // deleteAll before insert leaves only the latest user in the table.
        MyApplication.getDaoInstant().getUserInfoDao().deleteAll();
        MyApplication.getDaoInstant().getUserInfoDao().insert(info);
        MyApplication.loginsuccess(info);
        // A different phone means a different account: the remain table is cleared and the new
        // phone is stored. The same phone calls uploadRemaintime instead.
        if(!RxSPTool.getString(mActivity, "USER_PHONE").equals(info.getPhone())){
            MyApplication.getDaoInstant().getRemainBeanDao().deleteAll();
            RxSPTool.putString(mActivity, "USER_PHONE", info.getPhone());
        }else{
            MyApplication.uploadRemaintime();
        }
        loginPresenter.initUser();
        // The existing MainActivity instance is removed through RxActivityTool before a new main
        // screen is started below.
        RxActivityTool.removeActivity(MainActivity.instance);
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
        ToastUtils.showShort("登录成功");
        RouterUtils.startMainActivity(mActivity);
        finish();
    }



    /**
     * Runs a countdown on the get-code button: 60000 ms total at 1000 ms intervals, giving 60
     * ticks.
     */
    @Override
    public void authCodeSuccess() {
        TimeCount timeCount = new TimeCount(60000L, 1000L,
                tvGetCode);
        timeCount.setTextColor(ContextCompat.getColor(mActivity, R.color.main_blue));
        timeCount.start();
        ToastUtils.showShort("验证码已发送到手机, 请注意查收");
    }

    /**
     * Replaces the stored person record with the one from the response. It also caches the whole
     * bean as JSON under USER_INFO_DATA and posts the string "success" on the default EventBus for
     * any subscriber.
     */
    @Override
    public void initSuccess(MainUserBean bean) {
        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
        MyApplication.getDaoInstant().getPersonUserBeanDao().insert(bean.getData().getPerson());
        RxSPTool.putString(this, "USER_INFO_DATA", MyApplication.getGson().toJson(bean));
        EventBus.getDefault().post("success");
    }

    /**
     * Back leads to a fresh main screen instead of only closing login, removing the old
     * MainActivity instance first.
     */
    @Override
    public void onBackPressed() {
        RxActivityTool.removeActivity(MainActivity.instance);
        RouterUtils.startMainActivity(this);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    /**
     * detachView runs before super.onStop, so the presenter drops the view while the activity is
     * still stopping.
     */
    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    /**
     * Empty because only afterTextChanged is needed; TextWatcher requires all three methods.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        getTextString();
    }

    /**
     * In code mode, get-code is enabled only when the trimmed phone has exactly 11 characters.
     * Login also needs a non-empty code. Example: a 10-character phone greys get-code and disables
     * login whatever the code field holds. In password mode, login needs an 11-character phone and
     * a non-empty password. Lengths count characters, not digits.
     */
    private void getTextString() {
        String telString = etPhone.getText().toString().trim();
        String pwdString = etPwd.getText().toString().trim();
        String codeString = etCode.getText().toString().trim();
        if (mLoginType == LOGIN_CODE) {
            if (telString.length() == 11) {
                tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color.main_blue));
                tvGetCode.setClickable(true);
                if (codeString.length() > 0) {
                    setTextViewStatus(tvLogin, R.drawable.shape_solid_blue_5radius, true);
                } else {
                    setTextViewStatus(tvLogin, R.drawable.shape_solid_normal_blue_5radius, false);
                }
            } else {
                tvGetCode.setTextColor(ContextCompat.getColor(mActivity, R.color._9));
                tvGetCode.setClickable(false);
                setTextViewStatus(tvLogin, R.drawable.shape_solid_normal_blue_5radius, false);
            }
        } else {
            if (telString.length() == 11 && pwdString.length() > 0) {
                setTextViewStatus(tvLogin, R.drawable.shape_solid_blue_5radius, true);
            } else {
                setTextViewStatus(tvLogin, R.drawable.shape_solid_normal_blue_5radius, false);
            }
        }
    }

    /**
     * Sets the background and the clickability together, so the enabled look always matches
     * whether the button accepts clicks.
     */
    private void setTextViewStatus(TextView textView, int background, boolean isClickable) {
        textView.setBackground(ContextCompat.getDrawable(mActivity, background));
        textView.setClickable(isClickable);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_login;
    }


}
