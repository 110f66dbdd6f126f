/*
 * Runs a phone verification screen whose behaviour depends on the "type" extra. Get-code hands the
 * code control to TimeCount. Next requires a non-empty phone number that passes
 * RegexUtils.isMobileExact. Only type 0 then opens AccountBindActivity and finishes this screen.
 */
package com.core.sxtx.zsw.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.TimeCount;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.account.AccountBindActivity;
import com.core.sxtx.zsw.base.BaseActivity;
import com.vondear.rxtools.RxDataTool;

/**
 * 绑定手机
 */

public class PhoneVerifyActivity extends BaseActivity {
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Stays -1 when the intent has no "type" extra; only 0 leads anywhere after validation.
     */
    private int type = -1;   //绑定类型  0:第三方登录绑定手机号码

    @Override
    public int setContentView2() {
        return R.layout.acitvity_phone_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("手机号验证");
        type = getIntent().getIntExtra("type", -1);
    }

    @OnClick({R.id.tv_get_code, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Passes 61050 ms total and a 1000 ms step with tvGetCode to TimeCount; this
                // handler sends no request.
                new TimeCount(61050L, 1000L, tvGetCode);

                break;
            case R.id.bt_next:
                String phone = etPhone.getText().toString().trim();
                etAuthCode.getText().toString().trim();
                // The empty check comes before the format check, so a blank field gets its own
                // message.
                if (RxDataTool.isEmpty(phone)) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    //验证手机格式是否正确
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                // Any type other than 0 passes validation and stays on this screen without
                // feedback.
                if (type == 0) {
                    RouterUtils.startActivityAndFinish(this, AccountBindActivity.class);
                }
                break;
        }
    }
}
