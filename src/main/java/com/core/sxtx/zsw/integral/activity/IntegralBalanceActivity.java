/*
 * Converts the user's stored integral into account balance. When NotIntetn() is true, onCreate
 * starts an async request for the exchange unit and then loads the single cached PersonUserBean to
 * show its integral. A text watcher on the input shows a money preview, which is the input divided
 * by unit and rounded to two places. The confirm button checks the input against the cached
 * integral and opens a confirmation dialog. Confirming calls DoNet; when the reply has errcode
 * "0", DoNet subtracts the sent amount from the cached user, rewrites the DAO table with that one
 * record and closes the screen.
 */
package com.core.sxtx.zsw.integral.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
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

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.GetIntegralBalanceCase;
import com.core.sxtx.zsw.common.data.requsecase.IntegralBalanceCase;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.integral.bean.IntegraBalanceBean;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;

public class IntegralBalanceActivity extends BaseActivity {


    @BindView(R.id.tv_integra)
    TextView tvIntegra;
    @BindView(R.id.et_input_balance)
    EditText etInputBalance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Cached user record read in init; DoNet later lowers its integral and saves it back.
     */
    private PersonUserBean unique;
    /**
     * Integral needed per one unit of money, parsed from the server reply; it stays 0 until that
     * reply arrives, and every division checks it first so BigDecimal never divides by zero.
     */
    private int unit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(IntegralBalanceActivity.this);
        setTopTitle("积分转余额");
        // When NotIntetn() returns false, the no-network state is shown and neither the unit
        // request nor init runs.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            // The request is asynchronous and init runs straight after it, so previews computed
            // before the reply see unit 0 and show 0.0.
            GetExchangeMoneyUnit();
            init();
        }
    }


    private void init() {
        // The query has no conditions, so it relies on the table holding one user row; DoNet keeps
        // it that way with deleteAll then insert.
        unique = (PersonUserBean) MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        tvIntegra.setText(unique.getIntegral() + "");
        etInputBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Strip a leading zero; the edit re-triggers this watcher
                if ((s.toString().length() > 0) && (value.startsWith("0"))) {
                    s.replace(0, 1, "");
                } else {
                    // Example: input "0123" first loses its "0", the edit re-enters with "123",
                    // and this branch then shows 1.23 when unit is 100.
                    getmonry(s.toString());
                }
            }
        });
    }


    /**
     * Example: value "250" with unit 100 gives div(250, 100, 2) = 2.5, shown as "2.5"; an empty
     * value or unit 0 shows "0.0".
     */
    private void getmonry(String value) {
        if (!TextUtils.isEmpty(value) && unit != 0) {
            tvMoney.setText(String.valueOf(div(Integer.parseInt(value), unit, 2)));
        } else {
            tvMoney.setText(String.valueOf(0.00));
        }
    }

    /**
     * Goes through Double.toString so BigDecimal starts from the short decimal form rather than
     * the exact binary value; HALF_UP at the given scale, so div(2, 3, 2) is 0.67 and div(1, 3, 2)
     * is 0.33.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }

    @OnClick({R.id.change_all, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_all:
                // setText also fires the watcher, which updates tvMoney; the explicit division
                // below sets the same figure again.
                etInputBalance.setText(String.valueOf(unique.getIntegral()));
                if (unit != 0) {
                    tvMoney.setText(String.valueOf(div(unique.getIntegral(), unit, 2)));
                }
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(etInputBalance.getText().toString())) {
                    ToastUtils.showShort("请输入积分值");
                    return;
                }
                // Checked against the cached integral, not a fresh server value.
                if (Integer.parseInt(etInputBalance.getText().toString()) > unique.getIntegral()) {
                    ToastUtils.showShort("不能大于剩余积分哦");
                    return;
                }
                showDiaog();
                break;

        }
    }

    private void GetExchangeMoneyUnit() {
        new GetIntegralBalanceCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                Gson gson = MyApplication.getGson();
                // getData is untyped, so it is written back to JSON and parsed as
                // IntegraBalanceBean; the unit arrives as a string and is parsed to int here.
                String json = gson.toJson(resultMessage.getData());
                IntegraBalanceBean integraBalanceBean = gson.fromJson(json, IntegraBalanceBean.class);
                unit = Integer.parseInt(integraBalanceBean.getUnit());

            }

            @Override
            public void exception(Throwable e) {
                wrongState(null, "数据出错啦,稍后再试哦");
            }
        });
    }


    private void DoNet() {
        final String amount = etInputBalance.getText().toString();
        new IntegralBalanceCase().execute(ReqParmUtils.getintegralWithDraw(amount), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Only errcode "0" changes local state; any other reply leaves the screen open and
                // shows nothing.
                if ("0".equals(resultMessage.getMessage().getErrcode())) {
                    // The amount subtracted is the one that was sent with the request.
                    unique.setIntegral(unique.getIntegral() - Integer.parseInt(amount));
                    // Replacing the whole table keeps the single-row rule that init's unique()
                    // query relies on.
                    MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
                    MyApplication.getDaoInstant().getPersonUserBeanDao().insert(unique);
                    finish();
                    ToastUtils.showShort("转余额成功");
                }

            }

            @Override
            public void exception(Throwable e) {
                // The exception message carries the server code; codes other than the two below
                // produce no toast.
                switch (e.getMessage()) {
                    case "-1":
                        ToastUtils.showShort("访问错误");
                        break;
                    case "1005":
                        ToastUtils.showShort("积分输入错误");
                        break;
                }

            }
        });
    }

    private void showDiaog() {
        PswErrorDialog dialog = new PswErrorDialog(this);
        dialog.setContent("确认要转余额吗？");
        dialog.goneTitle();
        dialog.setLefttit("取消");
        dialog.setRighttit("确定");
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts; the amount is read again from the
                // field inside DoNet.
                dialog.dismiss();
                DoNet();

            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        return R.layout.activity_integral_balanace;
    }


}
