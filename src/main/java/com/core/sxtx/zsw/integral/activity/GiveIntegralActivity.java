/*
 * Lets the user give part of their points to another user found by phone number. The available
 * balance arrives as the "integral" intent extra in text form and is kept in integral. On the next
 * button the inputs are checked, and a first request looks up the recipient by phone. On success a
 * confirm dialog shows the recipient, and once it is confirmed a second request sends the points.
 * After a successful send, the shown balance drops by the amount given and both inputs are
 * cleared.
 */
package com.core.sxtx.zsw.integral.activity;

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
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.GiveInfoUseCase;
import com.core.sxtx.zsw.common.data.usecase.GiveUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;

public class GiveIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_integral_can_use)
    TextView tvIntegralCanUse;          //可用积分
    @BindView(R.id.et_integral)
    EditText etIntegral;                //积分
    @BindView(R.id.et_phone)
    EditText etPhone;                   //输入的手机号
    @BindView(R.id.bt_next)
    Button btNext;                      //点击下一步

    /**
     * Available balance as text; parsed to int for each comparison or reduction, and rewritten
     * after every successful send.
     */
    private String integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("积分赠送");        //初始化标题
        integral = getIntent().getStringExtra("integral");
        tvIntegralCanUse.setText(integral);     //设置可用积分
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_give;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        final String s = etPhone.getText().toString().trim();                       //注册手机号码
        final String et_integral = etIntegral.getText().toString().trim();          //赠送积分输入积分

        // If either the phone or the amount is empty, the click does nothing and shows no message.
        if (!RxDataTool.isEmpty(s) && !RxDataTool.isNullString(et_integral)) {

                // Amount checks run before the phone check, e.g. with balance "100" an amount of
                // "150" or "0" is rejected, while "40" goes on to the phone format check.
                if (Integer.valueOf(et_integral) > Integer.valueOf(integral)) {
                    ToastUtils.showShort("赠送积分不能大于剩余可用积分");
                } else if (Integer.parseInt(et_integral) == 0) {
                    ToastUtils.showShort("赠送积分不能为0");
                } else {
                    // Only an exact mobile number leads to the lookup request; anything else just
                    // shows a format message.
                    if (RegexUtils.isMobileExact(s)) {         //手机号码校验
                        ///1.查询用户信息
                        GiveInfoUseCase giveInfoUseCase = new GiveInfoUseCase();
                        //传入要赠送的手机号码
                        giveInfoUseCase.execute(HtpUtils.giveAccountInfoParams(s), new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(ResultMessage result) {
                                //查询用户信息
                                if ("0".equals(result.getMessage().getErrcode())) {
                                    // The recipient's details fill the confirm dialog, and the
                                    // phone from these details, not the typed text, is where the
                                    // points are sent.
                                    final UserInfo userInfo = (UserInfo) result.getData();

                                    RxDialogUtils.createGiveConfirmDialog(GiveIntegralActivity.this, userInfo.getNickName(), userInfo.getUserName(),
                                            userInfo.getPhone(), new ConfirmActionListener() {
                                                @Override
                                                public void onConfirm() {
                                                    ///2.积分赠送接口
                                                    GiveUseCase giveUseCase = new GiveUseCase();
                                                    // et_integral is the amount text captured at click
                                                    // time, so edits made while the dialog is open do
                                                    // not change what is sent.
                                                    giveUseCase.execute(HtpUtils.givePramars("1", userInfo.getPhone(), et_integral),
                                                            new ResultCallBack<ResultMessage>() {
                                                                @Override
                                                                public void result(ResultMessage resultMessage) {
                                                                    int count = Integer.parseInt(et_integral);      //输入的积分
                                                                    // The balance is reduced locally rather than read
                                                                    // again, e.g. "100" minus 40 becomes "60".
                                                                    integral = String.valueOf(Integer.parseInt(integral) - count);
                                                                    tvIntegralCanUse.setText(integral);
                                                                    etPhone.setText("");
                                                                    etIntegral.setText("");
                                                                    ToastUtils.showShort("赠送成功");
                                                                }

                                                                @Override
                                                                public void exception(Throwable throwable) {
                                                                    // The error code arrives as the exception message;
                                                                    // three codes each get their own toast, and any
                                                                    // other code shows nothing.
                                                                    String msg = throwable.getMessage();
                                                                    if ("1303".equals(msg)) {
                                                                        ToastUtils.showShort("未查到用户信息, 请核实后再试");
                                                                    } else if ("1302".equals(msg)) {
                                                                        ToastUtils.showShort("不能赠送给自己噢");
                                                                    } else if ("1305".equals(msg)) {
                                                                        ToastUtils.showShort("积分不足, 无法赠送");
                                                                    }
                                                                }
                                                            });
                                                }
                                            });
                                }

                            }

                            @Override
                            public void exception(Throwable throwable) {
                                String error = throwable.getMessage();
                                // A lookup error whose message is "1" gets its own toast; every
                                // other failure is reported as a network error.
                                if ("1".equals(error)) {
                                    ToastUtils.showShort("您赠送的账号还不是平台用户");
                                } else {
                                    ToastUtils.showShort("网络错误");
                                }
                            }
                        });

                    } else {
                        ToastUtils.showShort("手机号格式不正确, 请重新输入");
                    }
                }
            }
        }

    }
