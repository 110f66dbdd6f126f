/*
 * Lets the user give integral to another account, identified by phone number. The activity watches
 * both input fields itself and enables the confirm button, in blue, only while both fields are
 * non-empty. A click re-checks the fields, creates IntegralGiveCase once and opens a confirmation
 * dialog. In the dialog the phone format and integer amount are validated, the confirm button is
 * disabled while the request runs, and a reply whose errinfo is "success" closes the screen. Any
 * other reply, or an error, re-enables the button, and three known error codes show a toast.
 */
package com.core.sxtx.zsw.integral.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.IntegralGiveCase;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import java.util.HashMap;

/**
 * Serves as the TextWatcher for both input fields, so afterTextChanged re-checks both whichever
 * one changed.
 */
public class SendIntegralActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_input_account)
    EditText et_input_account;
    @BindView(R.id.tv_user_integral)
    TextView tvUserIntegral;
    @BindView(R.id.et_input_integral)
    EditText et_input_integral;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private IntegralGiveCase integralGiveCase;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("赠送积分");
        ButterKnife.bind(this);
        et_input_account.addTextChangedListener(this);
        et_input_integral.addTextChangedListener(this);
        init();
    }

    private void init() {
        // The cached user is read only to show the current integral; the amount given is not
        // compared with it on this screen.
        PersonUserBean unique = (PersonUserBean) MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        tvUserIntegral.setText(String.valueOf(unique.getIntegral()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "0" is cleared; that setText fires this method again, and the new call then
        // disables the button because the field is empty. Values such as "10" or "05" are left as
        // typed.
        if(et_input_integral.getText().toString().length()==1&&et_input_integral.getText().toString().equals("0")){
            et_input_integral.setText("");
        }
        // The return skips the disabling code below.
        if (et_input_account.getText().toString().length()>0 && et_input_integral.getText().toString().length()>0){
            tv_sure.setEnabled(true);
            tv_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_blue_5radius));
            return;
        }

        tv_sure.setEnabled(false);
        tv_sure.setBackground(getResources().getDrawable(R.drawable.shape_solid_9999_5radius));
    }


    @OnClick(R.id.tv_sure)
    public void onViewClick(View view){
        if (view.getId()==R.id.tv_sure){
            // These checks repeat the watcher's rule with a toast for each field.
            if (et_input_account.getText().toString().length()<=0){
                ToastUtils.showShort(R.string.integral_user_null);
            }else if (et_input_integral.getText().toString().length()<=0){
                ToastUtils.showShort(R.string.integral_give_null);
            }else {
                if (integralGiveCase==null){
                    integralGiveCase=new IntegralGiveCase();
                }
                showDiaog();

            }
        }

    }

    private void showDiaog() {
        final PswErrorDialog dialog = new PswErrorDialog(this);
        dialog.setContent("确认要赠送积分吗？");
        dialog.goneTitle();
        dialog.setLefttit("取消");
        dialog.setRighttit("确定");
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On a failed check the dialog stays open so the user can correct the field.
                if(!RegexUtils.isMobileExact(et_input_account.getText().toString().trim())){
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }

                Integer amount;
                try {
                    amount = Integer.valueOf(et_input_integral.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("积分数量不正确");
                    return;
                }
                // Disabled to block repeated submissions; it is enabled again on any non-success
                // reply and on error.
                dialog.getSure().setEnabled(false);

                BaseModelReq req=ReqParmUtils.integralGive();
                HashMap<String,Object> data=new HashMap<>();
                // The phone is sent trimmed, as the format check sees it. The amount is sent
                // as an Integer, so the field must hold digits within int range.
                data.put("type","1");
                data.put("data",amount);
                data.put("phone", et_input_account.getText().toString().trim());
                req.data=data;
                integralGiveCase.execute(req, new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        // Success is decided by the errinfo text "success", not by an error code.
                        if ("success".equals(resultMessage.getMessage().getErrinfo())){
                            dialog.dismiss();
                           finish();
                            ToastUtils.showShort("积分赠送成功");
                        } else {
                            dialog.getSure().setEnabled(true);
                        }
                    }

                    @Override
                    public void exception(Throwable e) {
                        dialog.getSure().setEnabled(true);
                        // Codes other than these three re-enable the button without a toast.
                        switch (e.getMessage()){
                            case "1305":
                                ToastUtils.showShort("积分不足");
                                break;
                            case "1302":
                                ToastUtils.showShort("不能赠送给自己");
                                break;
                            case "1301":
                                ToastUtils.showShort("用户不存在");
                                break;
                        }

                    }
                });
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is set to full width and centred before show().
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_send_integral;
    }

}
