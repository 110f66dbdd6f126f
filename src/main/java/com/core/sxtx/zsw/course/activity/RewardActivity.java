/*
 * Lets the user tip points to an item named by the "id" and "type" extras. onCreate looks up the
 * views, calls loaddata to show the user's total and usable points, and wires the button. The
 * button handler checks the typed amount and sends it through RewardUseCase. On success it shows a
 * toast and closes the screen; error "1002" is reported as not enough points.
 */
package com.core.sxtx.zsw.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.util.ToastUtil;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MyIntegral;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MyIntegralUseCase;
import com.core.sxtx.zsw.common.data.usecase.RewardUseCase;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

/**
 * 赞赏页面
 */
public class RewardActivity extends BaseActivity {

    @Override
    public int setContentView2() {
        return R.layout.activity_reward;
    }

    /**
     * Looked up in onCreate before loaddata runs, because loaddata's callback writes into the two
     * text views.
     */
    TextView tv_integral_total;
    TextView tv_integral_can_use;
    EditText edt_second;
    Button btn_sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTopTitle("赞赏");

        tv_integral_total = (TextView) findViewById(R.id.tv_integral_total);
        tv_integral_can_use = (TextView) findViewById(R.id.tv_integral_can_use);
        edt_second = (EditText) findViewById(R.id.edt_second);
        btn_sum = (Button) findViewById(R.id.btn_sum);

        loaddata();

        btn_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardUseCase == null) {
                    rewardUseCase = new RewardUseCase();
                }
                // Both extras are read from the launching intent on every click and go into the
                // reward request unchanged.
                String id = getIntent().getStringExtra("id");
                String type = getIntent().getStringExtra("type");
                // Joining with "" turns the Editable into a String, so an empty field gives "".
                String amount = edt_second.getText() + "";

                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("积分不能为空");
                    return;
                }

                // The checks run in order: empty, exactly "0", then any leading zero such as "05"
                // or "00"; all of these are refused before any request, while "12" passes.
                if ("0".equals(amount)) {
                    ToastUtils.showShort("积分不能为零");
                    return;
                }

                if (amount.startsWith("0")) {
                    ToastUtils.showShort("积分输入错误");
                    return;
                }

                // rewardUseCase is created on the first click and reused after that.
                rewardUseCase.execute(HtpUtils.getRewardMap(id, amount, type), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage data) {
                        ToastUtil.shortShow(RewardActivity.this, "赞赏成功");
                        finish();
                    }

                    @Override
                    public void exception(Throwable e) {
                        // The exception message "1002" means the user lacks points; every other
                        // failure shows the generic failure toast.
                        if ("1002".equals(e.getMessage())) {
                            ToastUtils.showShort("积分不足");
                        } else {
                            ToastUtils.showShort("赞赏失败");
                        }
                    }
                });
            }
        });
    }

    MyIntegralUseCase useCase;
    RewardUseCase rewardUseCase;

    /**
     * Each call creates a fresh MyIntegralUseCase; failures are ignored, so both text views keep
     * whatever text they had.
     */
    public void loaddata() {
        useCase = new MyIntegralUseCase();
        useCase.execute(HtpUtils.myIntegralParams(),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // Here getData() is cast straight to MyIntegral and not read from a LinkedTreeMap;
                // the total and usable values are joined with "" to become text.
                MyIntegral user = (MyIntegral) data.getData();
                tv_integral_total.setText(user.getIntegralTotal() + "");
                tv_integral_can_use.setText(user.getIntegral() + "");
            }

            @Override
            public void exception(Throwable e) {
            }
        });
    }
}
