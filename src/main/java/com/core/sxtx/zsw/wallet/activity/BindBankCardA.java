/*
 * Form for binding a new bank card or updating the current one. Its five fields are prefilled from
 * UserConfig. The confirm button's background turns blue only while all five fields are non-empty.
 * On confirm the input is checked and sent to the presenter as a request whose data holds five
 * keys; the update path is used when the "type" extra is "1". When the presenter reports success,
 * the values are saved back to UserConfig and BankCardActivity is opened.
 */
package com.core.sxtx.zsw.wallet.activity;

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

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.wallet.presenter.BindBankCardPresenter;
import com.core.sxtx.zsw.wallet.view.BindCardView;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.HashMap;

@ActivityView(presenter = BindBankCardPresenter.class)
public class BindBankCardA extends BaseActivity implements BindCardView,TextWatcher {

    @BindView(R.id.et_input_bank)
    EditText et_input_bank;
    @BindView(R.id.et_input_name)
    EditText et_input_name;
    @BindView(R.id.et_input_id)
    EditText et_input_id;
    @BindView(R.id.et_input_bank_number)
    EditText et_input_bank_number;
    @BindView(R.id.et_input_phone)
    EditText et_input_phone;

    @Presenter BindBankCardPresenter presenter;
    /**
     * Intent extra "type"; "1" means the current card is being changed.
     */
    private String type;

    @BindView(R.id.tv_bindCard_sure)
    TextView tv_bindCard_sure;

    // Delivers the presenter through a loader and attaches/detaches it with the activity lifecycle
    BindBankCardA_ViewDelegate viewDelegate = new BindBankCardA_ViewDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        // Binding must come before the listeners and setText calls, since afterTextChanged uses
        // tv_bindCard_sure.
        ButterKnife.bind(this);
     setTopTitle("绑定银行卡");
     // Listeners are added before the prefill below, so each setText fires afterTextChanged and
     // the button color matches the prefilled values.
     et_input_phone.addTextChangedListener(this);
        et_input_bank_number.addTextChangedListener(this);
        et_input_bank.addTextChangedListener(this);
        et_input_id.addTextChangedListener(this);
        et_input_name.addTextChangedListener(this);
        // Null stored values become empty text, so a first-time user gets an empty form and a grey
        // button.
        et_input_bank.setText(UserConfig.getInstance().bankInfo==null?"":UserConfig.getInstance().bankInfo);
        et_input_phone.setText(UserConfig.getInstance().tel==null?"":UserConfig.getInstance().tel);
        et_input_bank_number.setText(UserConfig.getInstance().cardInfo==null?"":UserConfig.getInstance().cardInfo);
        et_input_id.setText(UserConfig.getInstance().personid==null?"":UserConfig.getInstance().personid);
        et_input_name.setText(UserConfig.getInstance().cardName==null?"":UserConfig.getInstance().cardName);
        // "type" is absent when TransAccountActivity opens this screen; that binds a new card.
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewDelegate.attachView(this);
    }

    @OnClick(value ={R.id.tv_bindCard_sure} )
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_bindCard_sure:
                // Checks run in order and stop at the first failure; for example, all fields
                // filled with ID "123" shows the ID toast, and the phone is never checked.
                if(!isViewDataChange()){
                    ToastUtils.showShort("请填写信息");
                     return;
                }
                if(!RxDataTool.isCardNumber(et_input_id.getText().toString())){
                    ToastUtils.showShort("身份证号码格式输入有误");
                    return;
                }
                if(!RegexUtils.isMobileExact(et_input_phone.getText().toString())){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                // The shared base request is filled with this form's map as its data.
                BaseModelReq mBaseReqModel = ReqParmUtils.getBaseModelReq();
                HashMap data=new HashMap<>();
                data.put("bankInfo",et_input_bank.getText().toString());//开户行
                data.put("cardName",et_input_name.getText().toString());//姓名
                data.put("personid",et_input_id.getText().toString());//身份证
                data.put("cardInfo",et_input_bank_number.getText().toString());//银行卡号
                data.put("tel",et_input_phone.getText().toString());//手机号
                mBaseReqModel.data=data;
                // "1".equals is null-safe, so a missing type sends a new bind request.
                if("1".equals(type)){
                  presenter.updateCardCase(mBaseReqModel);
                }else{
                    presenter.requestData(mBaseReqModel);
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
      if(isViewDataChange()){
          tv_bindCard_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_blue_5radius));
      }else{
          tv_bindCard_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_9999_5radius));
      }
    }
    /**
     * True only when all five fields are non-empty; whitespace counts as content, and formats are
     * checked only on click.
     */
    private boolean isViewDataChange(){
        return (et_input_name.getText().toString().length()>0)&&
                (et_input_bank.getText().toString().length()>0)&&
                (et_input_id.getText().toString().length()>0)&&
                (et_input_bank_number.getText().toString().length()>0)&&
                (et_input_phone.getText().toString().length()>0);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSuccess() {
        UserConfig.getInstance().bankInfo = et_input_bank.getText().toString();
        UserConfig.getInstance().branch = et_input_bank.getText().toString();
        UserConfig.getInstance().tel = et_input_phone.getText().toString();
        UserConfig.getInstance().personid = et_input_id.getText().toString();
        UserConfig.getInstance().cardInfo = et_input_bank_number.getText().toString();
        UserConfig.getInstance().cardName = et_input_name.getText().toString();
        UserConfig.getInstance().commit();
        // Finishes this form and opens BankCardActivity, which asks for the card again in its
        // onStart.
        finish();
        RxActivityTool.skipActivity(this,BankCardActivity.class);
    }

    @Override
    protected void onStop() {
        // Detached before super.onStop, as BankCardActivity does.
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_bind_bank_cards;
    }
}
