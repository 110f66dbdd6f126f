/*
 * Withdrawal screen that shows the activity_withdraw layout, binds its balance, account, amount
 * and button views with ButterKnife and sets the title. Of the two bound click targets, only the
 * change-account text has a case, which opens phone verification through RouterUtils.
 */
package com.core.sxtx.zsw.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;

/**
 * @Description 提现
 */
public class WithdrawActivity extends BaseActivity {
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.tv_balance_can_withdraw)
  TextView tvBalanceCanWithdraw;
  @BindView(R.id.tv_balance_month)
  TextView tvBalanceMonth;
  @BindView(R.id.tv_withdraw_account)
  TextView tvWithdrawAccount;
  @BindView(R.id.tv_change_account)
  TextView tvChangeAccount;
  @BindView(R.id.et_withdraw_money)
  EditText etWithdrawMoney;
  @BindView(R.id.bt_withdraw)
  Button btWithdraw;

  @Override
  public int setContentView2() {
    return R.layout.activity_withdraw;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setTopTitle("提现");
  }

  @OnClick({R.id.tv_change_account, R.id.bt_withdraw})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_change_account:
        RouterUtils.startPhoneVerifyActivity(this, 0);
        break;
    }
  }
}
