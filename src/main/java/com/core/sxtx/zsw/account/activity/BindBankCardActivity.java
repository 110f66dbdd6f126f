/*
 * Collects a bank card's holder name, ID number, reserved phone, bank, branch and card number, and
 * prefills them from a "bankInfo" intent extra when one is passed. On confirm it checks that each
 * field is non-empty in a fixed order, then checks the ID and phone formats. It then copies the
 * values into the held bean and sends them through BindBankUseCase. On success the same bean is
 * posted on the default EventBus and the screen closes; on failure only a toast is shown.
 */
package com.core.sxtx.zsw.account.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MyWalletBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.BindBankUseCase;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxDataTool;

import org.greenrobot.eventbus.EventBus;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_branch)
    TextView etBankBranch;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.et_persionid)
    EditText etPersionid;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Bean being edited. After onCreate it is never null, being either the passed-in card or a
     * fresh instance, so onViewClicked can write into it and post it without checks.
     */
    private MyWalletBean.BankBean bankBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("绑定银行卡");
        bankBean = (MyWalletBean.BankBean) getIntent().getSerializableExtra("bankInfo");
        if (bankBean != null) {
            etName.setText(bankBean.getCardName());
            etBank.setText(bankBean.getBankInfo());
            etBankBranch.setText(bankBean.getBranch());
            etBankCard.setText(bankBean.getCardInfo());
            etPhone.setText(bankBean.getTel());
            etPersionid.setText(bankBean.getPersionid());
        } else {
            // With no extra, a fresh bean still lets the setters and the EventBus post below run
            // unchanged.
            bankBean = new MyWalletBean.BankBean();
        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_bind_bank_card;
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String cardName = etName.getText().toString(); //持卡人姓名
        String bankInfo = etBank.getText().toString();  //开户银行
        String branch = etBankBranch.getText().toString(); //开户支行
        String cardInfo = etBankCard.getText().toString(); //银行卡号
        String phone = etPhone.getText().toString();  //手机号码
        String persionid = etPersionid.getText().toString();


        // Checks stop at the first failure, so only one toast appears; with both the name and the
        // phone blank, only the name message shows.
        if (RxDataTool.isEmpty(cardName)) {
            ToastUtils.showShort("持卡人姓名不能为空");
            return;
        }

        if (RxDataTool.isEmpty(persionid)) {
            ToastUtils.showShort("身份证号不能为空");
            return;
        }

        if (RxDataTool.isEmpty(phone)) {
            ToastUtils.showShort("银行预留手机号不能为空");
            return;
        }

        if (RxDataTool.isEmpty(bankInfo)) {
            ToastUtils.showShort("开户行不能为空");
            return;
        }
        if (RxDataTool.isEmpty(branch)) {
            ToastUtils.showShort("支行不能为空");
            return;
        }
        if (RxDataTool.isEmpty(cardInfo)) {
            ToastUtils.showShort("银行卡号不能为空");
            return;
        }

        // Format checks come after all emptiness checks, so a blank ID gets the empty-field
        // message rather than the format one.
        if (!RxDataTool.isCardNumber(persionid)) {
            ToastUtils.showShort("身份证号码格式输入有误");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }

        // The bean is updated before the request, so the posted object carries the submitted
        // values; if the request fails, these edits stay in the bean but nothing is posted.
        bankBean.setCardInfo(cardInfo);
        bankBean.setBankInfo(bankInfo);
        bankBean.setBranch(branch);
        bankBean.setCardName(cardName);
        bankBean.setTel(phone);
        bankBean.setPersionid(persionid);

        new BindBankUseCase().execute(HtpUtils.bindBankParams(cardName, bankInfo, branch, cardInfo, phone, persionid), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                ToastUtils.showShort("银行卡绑定成功");
                // Subscribers receive the same bean instance edited above, not a copy built from
                // the response.
                EventBus.getDefault().post(bankBean);
                finish();
            }

            @Override
            public void exception(Throwable t) {
                ToastUtils.showShort("银行卡绑定失败");
            }
        });
    }
}
