/*
 * Shows the withdrawal account binding form. setContentView2 supplies the layout id, ButterKnife
 * fills in the two text fields and the button, and tapping the button closes the screen.
 */
package com.core.sxtx.zsw.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

public class AccountBindActivity extends BaseActivity {

    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the ids up in the current content view, so it has to run after the layout has
        // been set.
        ButterKnife.bind(this);
        setTopTitle("提现账户绑定");
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_account_bind;
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        finish();
    }
}
