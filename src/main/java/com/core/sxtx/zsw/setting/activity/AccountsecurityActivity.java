/*
 * Builds the account-and-security screen, which routes taps to phone change, login password change
 * or pay password setup and sends logged-out users to the login screen. The pay-password row's
 * label comes from the stored user row and also decides the pay-password route. Changing the login
 * password first shows a dialog for the current password, which is format-checked locally and then
 * passed to the presenter. The presenter answers through checkpsw or checkfall, which open
 * ChangePswActivity with the old password or show an error dialog. The view delegate supplies the
 * presenter and attaches it in onStart and detaches it in onStop.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.core.sxtx.zsw.bean.CheckPswBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.dialog.RestPswDialog;
import com.core.sxtx.zsw.setting.presenter.CheckPwdPresenter;
import com.core.sxtx.zsw.setting.view.CheckPswView;
import com.vondear.rxtools.RxRegTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = CheckPwdPresenter.class)
public class AccountsecurityActivity extends BaseActivity implements CheckPswView {

    /**
     * Static handle on the live screen, read by ChangePayPswActivity so it can close this screen
     * after a pay password change succeeds.
     */
    public static AccountsecurityActivity instance;
    @BindView(R.id.password_state)
    TextView passwordState;
    @Presenter
    CheckPwdPresenter pwdPresenter;
    /**
     * Holds the most recent current-password dialog; checkpsw and checkfall dismiss and read it,
     * so they depend on ShowRestDiaog having run first.
     */
    private RestPswDialog dialog;
    private PersonUserBean unique;
    AccountsecurityActivity_ViewDelegate $$viewDelegate = new AccountsecurityActivity_ViewDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader, which later fills pwdPresenter; until then the presenter is
        // null.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        instance = this;
        setTopTitle("账号与安全");
        // Must run after ButterKnife.bind because init writes to passwordState.
        init();
    }

    /**
     * Reads the single stored PersonUserBean row; when none is stored, the pay password is treated
     * as not set.
     */
    public void init() {
        unique = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder().build().unique();
        // Otherwise the layout's own text stays. onViewClicked compares against this exact string,
        // so the label also serves as the "no pay password" flag and both strings must stay
        // identical.
        if (unique == null || TextUtils.isEmpty(unique.getPayPassword())) {
            passwordState.setText("设置支付密码");
        }
    }

    /**
     * Login is checked at tap time: logged in opens cls through RouterUtils, otherwise the login
     * screen opens instead.
     */
    public void clickAction(Class cls) {
        if (MyApplication.isLogin()) {
            RouterUtils.startActivity(this, cls);
        } else {
            RouterUtils.startLoginActivity(this);

        }
    }

    @OnClick({R.id.chang_login_psw, R.id.change_phone, R.id.chang_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chang_login_psw:
                /**修改登录密码*/
                Log.e("修改密码", "修改密码");
                if (MyApplication.isLogin()) {
                    // The login password path needs the current password verified first, so it
                    // opens a dialog instead of navigating.
                    ShowRestDiaog();

                } else {
                    RouterUtils.startLoginActivity(this);
                }
                break;
            case R.id.change_phone:
                /**修改绑定手机*/
                clickAction(ChangePhoneActivity.class);
                break;
            case R.id.chang_psw:
                /**支付密码*/
                if ("设置支付密码".equals(passwordState.getText().toString())) {
                    clickAction(ForgetPayPswActivity.class);
                } else {
                    if (MyApplication.isLogin()) {
                        // MODIFY_PAY_PWD is 0, so ChangePayPswActivity starts in its old-password
                        // step.
                        RouterUtils.startChangePayPswActivity(mActivity, ChangePayPswActivity.MODIFY_PAY_PWD);
                    } else {
                        RouterUtils.startLoginActivity(this);

                    }
                }


                break;
        }
    }

    /**
     * A new dialog is created on every call and replaces the field. Sure rejects an empty entry
     * with a prompt and an entry failing RxRegTool.isNumberLetter with an "incorrect" toast, both
     * without a server call; otherwise the trimmed text goes to checkPwd and the dialog stays open
     * until the presenter answers.
     */
    private void ShowRestDiaog() {
        dialog = new RestPswDialog(this);
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialog.getEditText().getText().toString().trim())) {
                    ToastUtil.shortShow(AccountsecurityActivity.this, "请输入原始密码");
                    return;
                }

                boolean checkpsw = RxRegTool.isNumberLetter(dialog.getEditText().getText().toString().trim());
                if (!checkpsw) {
                    ToastUtils.showShort("原始密码不正确");
                    return;
                }
                pwdPresenter.checkPwd(dialog.getEditText().getText().toString().trim());
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Full width, content height and centred; set before show.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * The error dialog's sure view only closes it, while its cancel view closes it and opens the
     * reset-password screen. The dialog is a local and separate from the dialog field.
     */
    private void ShowRestErrorDiaog() {
        final PswErrorDialog dialog = new PswErrorDialog(this);
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RouterUtils.startResetPasswordActivity(AccountsecurityActivity.this);
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * On a true result the input dialog is closed, its trimmed text is passed as "oldpsw" to
     * ChangePswActivity and this screen finishes. On false the error dialog appears on top of the
     * still-open input dialog.
     */
    @Override
    public void checkpsw(CheckPswBean checkpsw) {

        if (checkpsw.isResult()) {
            dialog.dismiss();
            Intent intent = new Intent(AccountsecurityActivity.this, ChangePswActivity.class);
            intent.putExtra("oldpsw", dialog.getEditText().getText().toString().trim());
            startActivity(intent);
            finish();
        } else {
            ShowRestErrorDiaog();
        }

    }

    /**
     * Only the message "1512" closes the input dialog and shows the error dialog; any other
     * message gives a generic network toast and leaves the input dialog open.
     */
    @Override
    public void checkfall(String message) {
        if ("1512".equals(message)) {
            dialog.dismiss();
            ShowRestErrorDiaog();
        } else {
            ToastUtils.showShort("网络异常");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detached before super.onStop so the presenter drops the view while the activity is still
        // valid.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Only clears the static field when it still points here, so a newer instance that was
        // already created keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_accountsecurity;
    }
}
