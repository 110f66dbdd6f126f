/*
 * Screen for setting a new login password. The old password arrives in the intent extra oldpsw,
 * the user types the new one twice, and the reset button passes the phone number from
 * MyApplication, the old password and both entries to ChnagePswPresenter. The presenter comes from
 * ChangePswActivity_ViewDelegate, which is initialized in onCreate, attached in onStart and
 * detached in onStop. Results come back through changeSuccess and changeError.
 */
package com.core.sxtx.zsw.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.setting.presenter.ChnagePswPresenter;
import com.core.sxtx.zsw.setting.view.ChangePswView;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChnagePswPresenter.class)
public class ChangePswActivity extends BaseActivity implements ChangePswView {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_password)
    EditText etAgainPassword;
    @BindView(R.id.bt_reset_pwd)
    Button btResetPwd;

    @Presenter
    ChnagePswPresenter pswPresenter;
    private String oldpsw;

    @Override
    public int setContentView2() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("修改密码");
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // CheckEdit is called on every onStart rather than once in onCreate, so its setup of the
        // button is repeated each time the screen becomes visible again.
        CheckEdit();
    }

    private void init() {
        oldpsw = getIntent().getStringExtra("oldpsw");
    }

    @OnClick(R.id.bt_reset_pwd)
    public void onViewClicked() {
        // The two entries are not compared here; both go to the presenter trimmed. pswPresenter is
        // null until the loader delivers it.
        pswPresenter.ChangPsw(MyApplication.getUserPhone(),oldpsw,etPassword.getText().toString().trim(),
                etAgainPassword.getText().toString().trim());
    }

    private void CheckEdit() {
        new WorksSizeCheckUtil.textChangeListener(btResetPwd)
                .addAllEditText(etPassword, etAgainPassword);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean conform) {//如果符合要求
                if (conform) {
                    btResetPwd.setEnabled(true);
                    btResetPwd.setBackgroundColor(Color.parseColor("#4C9CFE"));
                } else {
                    btResetPwd.setEnabled(false);
                    btResetPwd.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    @Override
    public void changeSuccess(String json) {
        // Only "1" and "0" have an effect: "1" shows the success toast and closes the screen, "0"
        // shows the failure toast and stays, and any other string is ignored. json must not be
        // null, since equals is called on it.
        if (json.equals("1")) {
            ToastUtils.showShort("密码修改成功");
            finish();
        } else if (json.equals("0")){
            if (json.equals("1")) {
                ToastUtils.showShort("密码修改成功");
                finish();
            }else if (json.equals("0")){
                ToastUtils.showShort("密码修改失败");
            }
        }
    }

    @Override
    public void changeError() {
        ToastUtils.showShort("网络异常");
    }

    /**
     * The field initializer runs before onCreate, so initialize in onCreate always finds a
     * delegate.
     */
    ChangePswActivity_ViewDelegate $$viewDelegate = new ChangePswActivity_ViewDelegate();

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

}
