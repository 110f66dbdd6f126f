/*
 * Confirms the user's phone number with an auth code, then sends them to ChangePayPswActivity to
 * set or reset the pay password. onCreate starts the presenter loader through the view delegate,
 * binds the views, and wires the submit-button check and the phone watcher. The presenter is
 * attached in onStart and detached in onStop. Clicks pass the typed phone and code to
 * ChangePhonePresenter. When it calls back changePhoneSuccess(), this screen starts a fresh
 * ChangePayPswActivity and closes itself.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;
import com.core.sxtx.zsw.setting.view.ChangePhoneView;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChangePhonePresenter.class)
public class ForgetPayPswActivity extends BaseActivity implements ChangePhoneView {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_reset_pwd)
    Button btResetPwd;
    @Presenter
    ChangePhonePresenter phonePresenter;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only if it still
     * points at this object.
     */
    public static ForgetPayPswActivity instance;
    /**
     * Intent extra "type"; only the value "rest" changes which mode ChangePayPswActivity opens in.
     */
    private String type;
    /**
     * Owns the presenter loader; it must be initialized in onCreate before phonePresenter can be
     * filled.
     */
    ForgetPayPswActivity_ViewDelegate $$viewDelegate = new ForgetPayPswActivity_ViewDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the loader manager for the presenter, which the delegate's callbacks deliver into
        // phonePresenter, so this must run before anything uses the presenter.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        instance = this;
        // Uses the bound views, so it must come after ButterKnife.bind.
        CheckEdit();
        init();
    }

    public void init() {
        type = getIntent().getStringExtra("type");
        // Reads the single stored PersonUserBean; unique() expects at most one row in that table.
        PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        // An empty or missing stored pay password means none is set yet, so the title is about
        // setting one; otherwise it names the forgotten-password flow.
        if (TextUtils.isEmpty(unique.getPayPassword())) {
            setTopTitle("设置支付密码");
        } else {
            setTopTitle("忘记支付密码");
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Get-code is enabled as soon as the phone field holds any character, with no
                // format check here; for example "1" already enables it.
                if (s.toString().length() > 0) {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setBackground(ContextCompat.getDrawable(mActivity,
                            R.drawable.shape_solid_blue_5radius));
                } else {
                    tvGetCode.setEnabled(false);
                    tvGetCode.setBackground(ContextCompat.getDrawable(mActivity,
                            R.drawable.shape_solid_gray_5radius));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_forget_pay_psw;
    }

    @OnClick({R.id.tv_get_code,R.id.bt_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Passes tvGetCode so the presenter can act on the button itself; "6" is forwarded
                // unchanged.
                phonePresenter.getAuthCode(etPhone.getText().toString(),tvGetCode,"6");
                break;
            case R.id.bt_reset_pwd:
                // Values are sent exactly as typed; the reset button is only enabled once the
                // check set up in CheckEdit reports the fields usable.
                phonePresenter.setPayPswCheck(etPhone.getText().toString(),etAuthCode.getText().toString());
                break;
        }
    }
    private void CheckEdit() {
        // Registers both fields with the utility, which reports through the static listener set
        // next; the button's enabled state and its background always change together on canEdit.
        new WorksSizeCheckUtil.textChangeListener(btResetPwd).addAllEditText(etPhone,etAuthCode);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean canEdit) {
                if (canEdit) {
                    //按钮可点击
                    btResetPwd.setEnabled(true);
                    btResetPwd.setBackground(ContextCompat.getDrawable(mActivity,
                            R.drawable.shape_solid_blue_5radius));
                } else {
                    btResetPwd.setEnabled(false);
                    btResetPwd.setBackground(ContextCompat.getDrawable(mActivity,
                            R.drawable.shape_solid_gray_5radius));
                }
            }

        });
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void phoneExist() {

    }

    @Override
    public void changePhoneSuccess(int type) {

    }

    @Override
    public void changePhoneSuccess() {
        // Drops ChangePayPswActivity.instance through RxActivityTool before a new one is started
        // below.
        RxActivityTool.removeActivity(ChangePayPswActivity.instance);
        Intent changePay = new Intent(ForgetPayPswActivity.this, ChangePayPswActivity.class);
        // Example: type "rest" gives REST_PAY_PWD, while null or any other value gives
        // PAY_SETTING_PAY_PWD.
        if (type != null && "rest".equals(type)) {
            changePay.putExtra("type", ChangePayPswActivity.REST_PAY_PWD);
        } else {
            changePay.putExtra("type", ChangePayPswActivity.PAY_SETTING_PAY_PWD);
        }
        startActivity(changePay);
        // Closes this screen so back navigation from the new screen skips the verification step.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detaches the presenter before the activity finishes stopping; onStart attaches it again.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static handle, and clearing it only when
        // it is this one keeps that newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
