/*
 * Screen where the user replaces the stored phone number: it shows the saved old number, asks for
 * a new number and a verification code, and hands both requests to ChangePhonePresenter. The
 * presenter comes from ChangePhoneActivity_ViewDelegate, which onCreate initializes and onStart
 * and onStop attach and detach; mPresenter stays null until the loader delivers it. Typing in the
 * new-number field toggles the get-code button, while WorksSizeCheckUtil toggles the confirm
 * button from both fields. Results return through the view callbacks, and only the no-argument
 * changePhoneSuccess acts: it saves the new number, exits the application and opens login.
 */
package com.core.sxtx.zsw.setting.activity;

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

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;
import com.core.sxtx.zsw.setting.view.ChangePhoneView;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChangePhonePresenter.class)
public class ChangePhoneActivity extends BaseActivity implements ChangePhoneView, TextWatcher {

    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private String phone;
    @BindView(R.id.old_phone)
    TextView oldPhone;

    @Presenter
    ChangePhonePresenter mPresenter;

    /**
     * New number as read on the last click; changePhoneSuccess writes this value to preferences,
     * so it has to be the number the change was requested with.
     */
    private String newPhone;

    @Override
    public int setContentView2() {
        return R.layout.activity_change_phone_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle(getString(R.string.change_phone));
        // Shows the number saved under USER_PHONE only when it is non-empty, otherwise the label
        // keeps its layout text.
        if (!RxDataTool.isEmpty(RxSPTool.getString(mActivity, "USER_PHONE"))) {
            oldPhone.setText(RxSPTool.getString(mActivity, "USER_PHONE"));
        }
        etNewPhone.addTextChangedListener(this);
        CheckEdit();
    }

    private void CheckEdit() {
        // Watches both fields through WorksSizeCheckUtil; the callback below enables the confirm
        // button with the blue background when conform is true, and otherwise disables it with the
        // gray one.
        new WorksSizeCheckUtil.textChangeListener(btConfirm)
                .addAllEditText(etNewPhone, etAuthCode);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean conform) {//如果符合要求
                if (conform) {
                    btConfirm.setEnabled(true);
                    btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
                } else {
                    btConfirm.setEnabled(false);
                    btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
                }
            }
        });
    }


    @Override
    public void phoneExist() {
    }

    @Override
    public void changePhoneSuccess(int type) {
    }

    @Override
    public void changePhoneSuccess() {
        // Saves the new number before exiting, so the value stored under USER_PHONE matches the
        // account after the next login.
        RxSPTool.putString(mActivity, "USER_PHONE",newPhone);
        ToastUtils.showShort("修改成功,请重新登录");
        MyApplication.exitApplication();
        RouterUtils.startLoginActivity(this);
        finish();
    }

    @Override
    public void getCodeSuccess() {
    }

    @OnClick({R.id.tv_get_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = oldPhone.getText().toString();
                newPhone = etNewPhone.getText().toString().trim();
                // An empty or blank new number sends no code request.
                if (TextUtils.isEmpty(newPhone)) {
                    return;
                }
                mPresenter.getAuthCode(newPhone, tvGetCode,"4");
                break;
            case R.id.bt_confirm:
                // Confirm trims both numbers and the code; the get-code path above trims the new number.
                phone = oldPhone.getText().toString().trim();
                newPhone = etNewPhone.getText().toString().trim();
                mPresenter.changePhone(mActivity, phone, newPhone, etAuthCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The get-code button is clickable and blue only when the trimmed new number has exactly
        // 11 characters; for example, 10 or 12 characters leave it gray and unclickable.
        if (etNewPhone.getText().toString().trim().length() == 11) {
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }
    }

    /**
     * The field initializer runs before onCreate, so the delegate already exists when initialize
     * is called there.
     */
    ChangePhoneActivity_ViewDelegate $$viewDelegate = new ChangePhoneActivity_ViewDelegate();

    @Override
    protected void onStop() {
        // Detaches before super.onStop, the reverse of onStart, which attaches after
        // super.onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }
}
