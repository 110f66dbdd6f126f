/*
 * Lets the user enter an amount and submit it as a transfer from their wallet balance.
 * openActivity passes in the balance, which onCreate reads and shows. onResume shows the saved
 * bank card name and number. The submit button hands the entered text to the presenter's
 * withdrawData. The view delegate builds the presenter through a loader, attaches it in onStart
 * and detaches it in onStop. The presenter calls back through intent2Activity to move to a card
 * screen, or through withdrawSuccess to close this one.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.wallet.presenter.TransAccountPresenter;
import com.core.sxtx.zsw.wallet.view.TransAccountView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

/**
 * <p> 转账账户
 */
@ActivityView(presenter = TransAccountPresenter.class)
public class TransAccountActivity extends BaseActivity implements TransAccountView, TextWatcher {

    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created instance of this screen while it lives.
     */
    public static TransAccountActivity instance;
    @BindView(R.id.et_account_number)
    EditText et_account_number;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.tv_bank_number)
    TextView tv_bank_number;
    @BindView(R.id.tv_usable_balance)
    TextView tv_usable_balance;
    /**
     * Balance read from the "balance" extra, or 0 when the extra is missing. It is shown as the
     * usable balance and copied into the input by the apply button.
     */
    private double mBalance;

    /**
     * The "balance" key must match the one onCreate reads. For example, openActivity(ctx, 12.5)
     * makes the screen show "12.5".
     */
    public static void openActivity(Context context, double balance) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, TransAccountActivity.class);
        bundle.putDouble("balance", balance);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Presenter
    TransAccountPresenter presenter;

    /**
     * Creates the presenter through a loader and sets the presenter field only when loading
     * finishes, so that field can still be null during early clicks.
     */
    TransAccountActivity_ViewDelegate $$viewDelegate = new TransAccountActivity_ViewDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate starts the presenter loader before the views are bound. The text listener
        // is added only after ButterKnife.bind, because et_account_number is null until then.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("申请转账");
        instance = this;
        et_account_number.addTextChangedListener(this);
        mBalance = getIntent().getDoubleExtra("balance", 0);
        // String.valueOf on a double always shows a decimal part, so a balance of 100 displays as
        // "100.0".
        tv_usable_balance.setText(String.valueOf(mBalance));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so card details changed on another screen show up
        // when the user comes back.
        tv_account_name.setText("银行卡户姓名：" + UserConfig.getInstance().cardName);
        tv_bank_number.setText("银行卡：" + UserConfig.getInstance().cardInfo);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_trans_account;
    }

    @OnClick({R.id.rl_trans_account, R.id.tv_sure, R.id.tv_apply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Skips the submit while the loader has not yet delivered a presenter.
                if (presenter != null) {
                    presenter.withdrawData(et_account_number.getText().toString());
                }
                break;
            case R.id.rl_trans_account:
                RxActivityTool.skipActivity(this, BankCardActivity.class);
                break;
            case R.id.tv_apply:
                // Fills in the whole balance. The resulting text change runs afterTextChanged,
                // which turns the submit button blue.
                et_account_number.setText(String.valueOf(mBalance));
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detaches before super.onStop, mirroring the attach done after super.onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older screen
        // does not wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Non-empty input gives the blue background and empty input the grey one. Only the look
        // changes here.
        if (et_account_number.getText().toString().length() > 0) {
            tv_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_blue_5radius));
        } else {
            tv_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_9999_5radius));
        }
    }

    /**
     * 跳转到下一个页面逻辑
     *
     * @param type 1 添加银行卡信息
     *             2 银行卡页面
     */
    @Override
    public void intent2Activity(int type) {
        // Any type other than 1 or 2 does nothing.
        switch (type) {
            case 1:
                RxActivityTool.skipActivity(this, BindBankCardA.class);
                break;
            case 2:
                RxActivityTool.skipActivity(this, BankCardActivity.class);
                break;
        }
    }


    @Override
    public void withdrawSuccess() {
        finish();
    }
}
