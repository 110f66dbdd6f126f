/*
 * Runs the pay-password entry screen in a mode taken from the int extra "type": set (1 or 3),
 * reset (2) or modify (any other value, including a missing extra, which reads as 0). Each
 * finished entry in the SecurityCodeView calls inputComplete, which steps through the mode's
 * stages using Boolean flags and the stored entries. Set and reset collect a new code and then a
 * confirmation. Modify first sends the old code to checkPayPwd and waits for checkPayPwdResult.
 * Presenter outcomes return through setPayPwdResult and setPayPwdFail; on success the screen
 * finishes, and for types other than 1 the account-security and forgot-pay-password screens are
 * also closed through their static instance fields.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.common.pay.PayPwdBean;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.setting.presenter.PayPwdPresenter;
import com.core.sxtx.zsw.setting.view.PayPwdView;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = PayPwdPresenter.class)
public class ChangePayPswActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener, PayPwdView {

    @BindView(R.id.edit_security_code)
    SecurityCodeView editSecurityCode;
    @BindView(R.id.forget_psw)
    TextView forgetPsw;
    @Presenter
    PayPwdPresenter mPresenter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Static handle on the live screen; cleared in onDestroy only if it still points here.
     */
    public static ChangePayPswActivity instance;
    /**
     * Stage flags: isfitstinput stays true until the old code is accepted (modify), isfitstnew
     * until the new code is captured (modify), isrestnew until the first code is captured (set and
     * reset).
     */
    private Boolean isfitstinput = true;
    private Boolean isfitstnew = true;
    private Boolean isrestnew = true;
    /**
     * Entries kept between stages, since the input field is cleared after each one.
     */
    private String oldpaypwd;
    private String newpaypwd;
    private String againpaypwd;
    private String restnew;
    private String restagain;
    private int mType;
    ChangePayPswActivity_ViewDelegate $$viewDelegate = new ChangePayPswActivity_ViewDelegate();

    /**设置支付密码*/
    public static int SETTING_PAY_PWD = 1;
    /**重置支付密码*/
    public static int REST_PAY_PWD = 2;
    /**修改支付密码*/
    public static int MODIFY_PAY_PWD;
    /**设置支付密码，不显示下方文字*/
    public static int PAY_SETTING_PAY_PWD = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        instance = this;
        // Read before initState and every later branch, all of which switch on it.
        mType = getIntent().getIntExtra("type", 0);
        initState();
        init();
    }

    /**
     * The first chain sets the titles per mode. The second sets the bottom link: type 1 shows
     * "skip", types 2 and 3 hide it, and modify shows "forgot pay password".
     */
    private void initState() {
        if (mType == SETTING_PAY_PWD || mType == PAY_SETTING_PAY_PWD) {
            //设置密码
            titleTv.setText(getString(R.string.setting_six_pay_pwd));
            setTopTitle(getString(R.string.setting_pay_pwd));
            isrestnew = true;
        } else if (mType == REST_PAY_PWD) {
            //重置支付密码
            titleTv.setText("请输入新的支付密码");
            setTopTitle(getString(R.string.modify_pay_pwd));
            isrestnew = true;
        } else {
            //修改支付密码
            titleTv.setText(getString(R.string.input_old_pay_pwd));
            setTopTitle(getString(R.string.modify_pay_pwd));
        }

        if (mType == SETTING_PAY_PWD) {
            //设置支付密码下面显示
            forgetPsw.setText(getString(R.string.skip));
            isfitstinput = true;
            isfitstnew = true;
        } else if (mType == REST_PAY_PWD || mType == PAY_SETTING_PAY_PWD) {
            //重置支付密码下面不显示
            forgetPsw.setVisibility(View.GONE);
            isrestnew = true;
        } else {
            forgetPsw.setText(getString(R.string.forget_pay_pwd));
        }
    }

    private void init() {
        editSecurityCode.setInputCompleteListener(this);
    }

    /**
     * In type 1 the link is "skip" and goes to MainActivity without a password. Otherwise it opens
     * ForgetPayPswActivity with the string extra "type" = "rest"; this is a string, not the int
     * used by this screen.
     */
    @OnClick(R.id.forget_psw)
    public void onViewClicked() {
        if (mType == SETTING_PAY_PWD) {
            RouterUtils.startActivity(mActivity, MainActivity.class);
        } else {
            Intent intent = new Intent(mActivity, ForgetPayPswActivity.class);
            intent.putExtra("type", "rest");
            startActivity(intent);
        }
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    /**
     * Set mode trace: the first entry "123456" is stored in restnew, the field is cleared and the
     * confirm prompt appears. A second "123456" calls setPayPwd(restnew, restagain); "654321" only
     * shows a mismatch toast, and isrestnew stays false, so the next entry is compared against the
     * same first code.
     */
    @Override
    public void inputComplete() {

        if (mType == SETTING_PAY_PWD || mType == PAY_SETTING_PAY_PWD) {
            if (isrestnew) {
                restnew = editSecurityCode.getEditContent();
                isrestnew = false;
                editSecurityCode.clearEditText();
                titleTv.setText("请确认支付密码");
            } else {
                restagain = editSecurityCode.getEditContent();
                editSecurityCode.clearEditText();
                if (restnew.equals(restagain)) {
                    mPresenter.setPayPwd(restnew, restagain);
                } else {
                    ToastUtils.showShort("两次新密码输入的不一致");
                }
            }
        } else if (mType == REST_PAY_PWD) {
            // Reset mode passes both entries to restPayPwd without comparing them here.
            if (isrestnew) {
                restnew = editSecurityCode.getEditContent();
                isrestnew = false;
                editSecurityCode.clearEditText();
                titleTv.setText("请确认新的支付密码");
            } else {
                restagain = editSecurityCode.getEditContent();
                editSecurityCode.clearEditText();
                mPresenter.restPayPwd(restnew, restagain);
            }
        } else {
            // The field is not cleared and no flag changes here; checkPayPwdResult advances the
            // stage. An entry made before the presenter is delivered is dropped.
            if (isfitstinput) {
                oldpaypwd = editSecurityCode.getEditContent();
                if (mPresenter != null) {
                    mPresenter.checkPayPwd(oldpaypwd);
                }
            } else {
                if (isfitstnew) {
                    newpaypwd = editSecurityCode.getEditContent();
                    titleTv.setText("请确认新的支付密码");
                    editSecurityCode.clearEditText();
                    isfitstnew = false;
                } else {
                    againpaypwd = editSecurityCode.getEditContent();
                    // Unlike set mode, a mismatch does not clear the field, and isfitstnew stays
                    // false, so the next entry is again compared with the same new code.
                    if (newpaypwd.equals(againpaypwd)) {
                        // The same presenter method as set mode, but in modify mode the first
                        // argument is the old code.
                        mPresenter.setPayPwd(oldpaypwd, againpaypwd);
                    } else {
                        ToastUtils.showShort("两次新密码输入的不一致");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Shown for a wrong original pay password: sure closes it and goes to ForgetPayPswActivity,
     * while the cancel view only closes it.
     */
    private void ShowRestErrorDiaog() {
        final PswErrorDialog dialog = new PswErrorDialog(this);
        dialog.setContent("您输入的原支付密码有误，请重试");
        dialog.setTitle("密码错误");
        dialog.setRighttit("重试");
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RxActivityTool.skipActivity(ChangePayPswActivity.this, ForgetPayPswActivity.class);
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Types 1 and 3 mark the stored user row with payPassword "true"; AccountsecurityActivity.init
     * only tests for emptiness, so it then stops showing "set pay password". Type 1 also opens
     * MainActivity. Types 2, 3 and modify close AccountsecurityActivity and ForgetPayPswActivity
     * through their static instances. A false result only shows a failure toast.
     */
    @Override
    public void setPayPwdResult(boolean result) {
        if (result) {
            if (mType == SETTING_PAY_PWD) {
                RouterUtils.startActivity(mActivity, MainActivity.class);
                PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao()
                        .queryBuilder().build().unique();
                unique.setPayPassword("true");
                MyApplication.getDaoInstant().getPersonUserBeanDao().update(unique);
                finish();
                ToastUtils.showShort("设置密码成功");
            } else if (mType == REST_PAY_PWD) {
                RxActivityTool.removeActivity(AccountsecurityActivity.instance);
                RxActivityTool.removeActivity(ForgetPayPswActivity.instance);
                ToastUtils.showShort("重置密码成功");
                finish();
            } else if (mType == PAY_SETTING_PAY_PWD) {
                RxActivityTool.removeActivity(AccountsecurityActivity.instance);
                RxActivityTool.removeActivity(ForgetPayPswActivity.instance);
                PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao()
                        .queryBuilder().build().unique();
                unique.setPayPassword("true");
                MyApplication.getDaoInstant().getPersonUserBeanDao().update(unique);
                finish();
                ToastUtils.showShort("设置密码成功");
            } else {
                RxActivityTool.removeActivity(AccountsecurityActivity.instance);
                RxActivityTool.removeActivity(ForgetPayPswActivity.instance);
                ToastUtils.showShort("修改密码成功");
                finish();
            }
        } else {
            ToastUtils.showShort("修改密码失败");
        }
    }

    /**
     * Code "100" shows a mismatch toast and "10201" shows the wrong-password dialog; any other
     * code gives no feedback.
     */
    @Override
    public void setPayPwdFail(String event) {
        if ("100".equals(event)) {
            ToastUtils.showShort("新密码输入不一致,请重新输入");
        } else if ("10201".equals(event)) {
            ShowRestErrorDiaog();
        } else if ("10204".equals(event)) {
        }
    }

    @Override
    public void checkPayPwdResult(PayPwdBean result) {
        // A valid result moves modify mode to the new-code stage and hides the forgot link. A null
        // or invalid result leaves isfitstinput true and the field uncleared, so the next entry is
        // checked as the old code again.
        if (result != null && result.isValid()) {
            titleTv.setText("请输入新的支付密码");
            editSecurityCode.clearEditText();
            isfitstinput = false;
            forgetPsw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop ties presenter callbacks to the visible
        // lifetime.
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_change_pay_psw;
    }
}
