/*
 * Runs the change-phone-number screen. It prefills the old number from the stored "USER_PHONE"
 * value, and it sets the get-code control and the confirm button's background from what is typed.
 * A get-code click saves both numbers and asks the presenter to checkPhone; the presenter answers
 * through phoneExist, which requests a code for the new number. A confirm click sends old number,
 * new number and code to changePhoneByNotLogin. Its changePhoneSuccess(type) callback forwards all
 * three to one of two screens. The presenter is supplied by the delegate and attached only between
 * onStart and onStop.
 */
package com.core.sxtx.zsw.login.activity;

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
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.account.activity.IdentityVerifyActivity;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.setting.activity.OrderFindPhoneActivity;
import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;
import com.core.sxtx.zsw.setting.view.ChangePhoneView;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChangePhonePresenter.class)
public class ChangePhoneLoginActivity extends BaseActivity implements ChangePhoneView, TextWatcher {

    /**
     * Null until the delegate's loader delivers a presenter, and set back to null on loader reset,
     * so calls through it depend on that delivery having happened.
     */
    @Presenter
    ChangePhonePresenter mPresenter;
    @BindView(R.id.et_phone)
    EditText etPhone;//手机号
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Captured at each click and read later by phoneExist and changePhoneSuccess, so those
     * callbacks see the values from the last click, not the current field text.
     */
    private String phone;
    private String newPhone;

    ChangePhoneLoginActivity_ViewDelegate $$viewDelegate = new ChangePhoneLoginActivity_ViewDelegate();

    @Override
    public int setContentView2() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle(getString(R.string.modify_phone));
        // Prefills only when a non-empty number is stored; otherwise the field keeps its layout
        // content.
        if (!RxDataTool.isEmpty(RxSPTool.getString(mActivity, "USER_PHONE"))) {
            etPhone.setText(RxSPTool.getString(mActivity, "USER_PHONE"));
        }
        // Only the new-number field drives the get-code control; edits to the old number or code
        // do not change it.
        etNewPhone.addTextChangedListener(this);
        CheckEdit();
    }

    /**
     * Registers the new-number and code fields with WorksSizeCheckUtil. Its callback flag picks
     * the confirm background: haveEmpty true gives the blue shape, false gives the gray one.
     */
    private void CheckEdit() {
        new WorksSizeCheckUtil.textChangeListener(btConfirm).addAllEditText(etNewPhone, etAuthCode);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean haveEmpty) {

                if (haveEmpty) {
                    btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
                } else {
                    btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching before super.onStop means presenter results reach this view
        // only while it is started.
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public void getCodeSuccess() {

    }

    /**
     * Type 0 goes to OrderFindPhoneActivity and any other value to IdentityVerifyActivity. Both
     * get the bundle keys "newPhone", "oldPhone" and "code". The code is re-read from its field at
     * this moment rather than taken from the click.
     */
    @Override
    public void changePhoneSuccess(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("newPhone", newPhone);
        bundle.putString("oldPhone", phone);
        bundle.putString("code", etAuthCode.getText().toString().trim());
        if (type == 0) {
            RxActivityTool.skipActivity(mActivity, OrderFindPhoneActivity.class, bundle);
        } else {
            RxActivityTool.skipActivity(mActivity, IdentityVerifyActivity.class, bundle);
        }
        // Finishing removes this screen, so back navigation from the next screen skips it.
        finish();
    }

    @Override
    public void changePhoneSuccess() {

    }

    @Override
    public void phoneExist() {
        // Requests a code for newPhone as saved by the last get-code click, with type "4". It
        // passes tvGetCode so the presenter can update that control.
        mPresenter.getAuthCode(newPhone, tvGetCode, "4");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the trimmed length is checked: 11 characters makes the control clickable and blue,
        // while 10 or 12 makes it unclickable and gray. Digits are not verified here.
        if (etNewPhone.getText().toString().trim().length() == 11) {
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }
    }

    @OnClick({R.id.tv_get_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // This path does not trim. An empty new number shows a toast and returns before
                // any presenter call. The presenter is asked to check the old number held in
                // phone.
                phone = etPhone.getText().toString();
                newPhone = etNewPhone.getText().toString();
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtils.showShort("请输入新手机号");
                    return;
                }
                mPresenter.checkPhone(phone);
                break;
            case R.id.bt_confirm:
                // Trims all three values but does no empty check before handing them to the
                // presenter.
                phone = etPhone.getText().toString().trim();
                newPhone = etNewPhone.getText().toString().trim();
                mPresenter.changePhoneByNotLogin(phone, newPhone, etAuthCode.getText().toString().trim());
                break;
        }
    }
}
