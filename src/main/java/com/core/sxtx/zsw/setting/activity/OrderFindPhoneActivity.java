/*
 * Screen that takes the verification code the user types and submits it through
 * ChangePhonePresenter, together with the old phone, new phone and code passed in by the starting
 * intent. The presenter comes from OrderFindPhoneActivity_ViewDelegate, which onCreate initializes
 * before the views are bound; onStart and onStop attach and detach it. Typing repaints the confirm
 * button blue when the field holds non-blank text and gray otherwise. A second image button opens
 * a FindOrderDialog. When the presenter reports a successful change, the screen opens
 * LoginActivity and closes itself.
 */
package com.core.sxtx.zsw.setting.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.dialog.FindOrderDialog;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;
import com.core.sxtx.zsw.setting.view.ChangePhoneView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChangePhonePresenter.class)
public class OrderFindPhoneActivity extends BaseActivity implements TextWatcher, ChangePhoneView {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Created on the first tap of iv_find_order and reused afterwards, so repeated taps show the
     * same dialog instance.
     */
    private FindOrderDialog mFindOrderDialog;
    /**
     * Filled in by the view delegate's loader callback rather than at construction, so it can
     * still be null when a click arrives; onViewClicked checks for that.
     */
    @Presenter
    ChangePhonePresenter mPresenter;
    /**
     * The code and the two phone numbers are read from the intent extras under "code", "newPhone"
     * and "oldPhone" and passed unchanged to uploadInfo.
     */
    private String mCode;
    private String newPhone;
    private String oldPhone;
    @Override
    public int setContentView2() {
        return R.layout.activity_order_find_phone;
    }
    OrderFindPhoneActivity_ViewDelegate $$viewDelegate = new OrderFindPhoneActivity_ViewDelegate();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader before ButterKnife binds the views; the presenter itself
        // arrives later through the delegate's callback.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle(getString(R.string.modify_phone));
        newPhone = getIntent().getExtras().getString("newPhone");
        oldPhone = getIntent().getExtras().getString("oldPhone");
        mCode = getIntent().getExtras().getString("code");

        // The activity is its own TextWatcher; of the three callbacks only afterTextChanged does
        // any work.
        editText.addTextChangedListener(this);

    }

    @OnClick({R.id.bt_confirm, R.id.iv_find_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_order:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (mFindOrderDialog==null){
                    mFindOrderDialog = new FindOrderDialog(mActivity);
                }
                mFindOrderDialog.show();
                break;
            case R.id.bt_confirm:
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Surrounding whitespace is trimmed, so " 1234 " is sent as "1234", and an
                // all-space entry is sent as an empty string.
                String strCode = editText.getText().toString().trim();
                if (mPresenter != null) {
                    mPresenter.uploadInfo(oldPhone, newPhone, mCode, strCode);
                }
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
        // Only the background changes; setEnabled is not called, so a click with an empty field
        // still reaches onViewClicked.
        if (editText.getText().toString().trim().length() > 0) {
            btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            btConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }
    }


    @Override
    public void phoneExist() {

    }



    @Override
    public void changePhoneSuccess(int num) {
    }

    @Override
    public void changePhoneSuccess() {
        // Opens LoginActivity through RxTools, then finish() removes this screen from the back
        // stack.
        RxActivityTool.skipActivity(mActivity, LoginActivity.class);
        finish();
    }

    @Override
    public void getCodeSuccess() {

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching before super.onStop limits presenter callbacks to the time
        // the screen is started; before the loader has delivered, both calls do nothing.
        $$viewDelegate.attachView(this);
    }
    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

}
