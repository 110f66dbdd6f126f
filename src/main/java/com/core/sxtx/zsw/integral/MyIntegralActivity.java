/*
 * Shows the user's point balance and lets them exchange points for coupons, give points away, or
 * withdraw points to a wallet. getIntegral fetches the balance on every onResume and after each
 * successful exchange or withdrawal, and setViewData writes it into two text views and the unit
 * field. The available-points text view then also serves as the balance source: the withdraw check
 * parses it and the give action passes its text on. Each action runs a use case with a
 * ResultCallBack, and server failures arrive as throwable messages that the code maps to toasts by
 * their value.
 */
package com.core.sxtx.zsw.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CouponDenomination;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CouponDenominationUseCase;
import com.core.sxtx.zsw.common.data.usecase.ExchangeIntegralUseCase;
import com.core.sxtx.zsw.common.data.usecase.MyIntegralUseCase;
import com.core.sxtx.zsw.common.data.usecase.WithdrawUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.integral.activity.IntegralDetailsActivity;
import com.core.sxtx.zsw.interfaces.OnExchangeCouponListener;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.EditDialogListener;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.tv_integral_total)
    TextView tvIntegralTotal;
    @BindView(R.id.tv_integral_can_use)
    TextView tvIntegralCanUse;
    @BindView(R.id.ll_exchange_coupon)
    LinearLayout llExchangeCoupon;
    @BindView(R.id.ll_presented)
    LinearLayout llPresented;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.rl_integral_des)
    RelativeLayout rl_integral_des;


    @Override
    public int setContentView2() {
        return R.layout.activity_my_integral;
    }


    /**
     * Points per one unit of money, taken from the last successful balance load; it appears in the
     * withdraw dialog text and stays null until the first load returns.
     */
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listener setup and visibility changes below, because the
        // annotated view fields are null until it runs.
        ButterKnife.bind(this);
        setTopTitle("我的积分");
        // The right-hand title text opens the list of point records.
        getRightTextView().setText("明细");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxActivityTool.skipActivity(MyIntegralActivity.this, IntegralDetailsActivity.class);
            }
        });
        rl_integral_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startH5Activity(MyIntegralActivity.this,"积分规则","share/integrate");
            }
        });
        //如果是学员, 隐藏 兑换优惠券和提现
        if (MyApplication.getUserInfo().getIsTeacher() == 0) {
            llExchangeCoupon.setVisibility(View.GONE);
            llWithdraw.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the balance asynchronously. On success it fills the views and switches the page to its
     * normal state. On failure it shows the error state, whose tap handler calls this method
     * again, so the user can retry as often as needed.
     */
    private void getIntegral() {
        new MyIntegralUseCase().execute(HtpUtils.myIntegralParams(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                // The payload of this use case is read as a MyIntegral bean.
                setViewData((com.core.sxtx.zsw.bean.MyIntegral) message.getData());
                normalState();
            }

            @Override
            public void exception(Throwable throwable) {
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIntegral();
                    }
                }, "点击刷新");
            }
        });
    }

    private void setViewData(com.core.sxtx.zsw.bean.MyIntegral myIntegral) {
        // Appending an empty string turns the numeric values into text, so 350 becomes "350". The
        // withdraw check later parses the available-points text back into a number, and the give
        // action passes it on.
        tvIntegralTotal.setText(myIntegral.getIntegralTotal() + "");
        tvIntegralCanUse.setText(myIntegral.getIntegral() + "");
        unit = myIntegral.getUnit();
    }

    /**
     * One handler serves the three action rows and dispatches by view id; the binding class routes
     * each row's debounced click here.
     */
    @OnClick({R.id.ll_exchange_coupon, R.id.ll_presented, R.id.ll_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exchange_coupon:
                // Exchange first fetches the coupon denominations and then shows a dialog built
                // from them; only the dialog's confirm callback sends the exchange request.
                new CouponDenominationUseCase().execute(HtpUtils.emptyParams(), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage message) {
                        CouponDenomination couponDenomination = (CouponDenomination) message.getData();
                        RxDialogUtils.createExchangeIntegralDialog(MyIntegralActivity.this, couponDenomination, new OnExchangeCouponListener() {
                            @Override
                            public void doSomething(CouponDenomination.Denomination denomination, String number) {
                                // The quantity comes from the dialog as text; a zero is refused
                                // locally with a toast and no request is sent.
                                if (Integer.parseInt(number) == 0) {
                                    ToastUtils.showShort("兑换数量不能为0");
                                } else {

                                    // The request carries the quantity, the chosen denomination's
                                    // point cost and its id, each as a string. On success the
                                    // balance is reloaded so the new available points appear.
                                    new ExchangeIntegralUseCase().execute(HtpUtils.exchangeIntegralPramars("0", number, denomination.getIntegral() + "", denomination.getId() + ""), new ResultCallBack<ResultMessage>() {
                                        @Override
                                        public void result(ResultMessage o) {
                                            getIntegral();
                                            ToastUtils.showShort("兑换成功");
                                        }

                                        @Override
                                        public void exception(Throwable throwable) {
                                            // The server's failure code arrives as the exception
                                            // message. Codes 1 and 5 both show a generic failure,
                                            // 2 shows the ten-coupon-per-exchange limit, 3 shows
                                            // insufficient points and 4 shows sold out; any other
                                            // message shows nothing.
                                            String message = throwable.getMessage();
                                            if ("1".equals(message) || "5".equals(message)) {
                                                ToastUtils.showShort("兑换失败");
                                            } else if ("2".equals(message)) {
                                                ToastUtils.showShort("一次兑换不可超过10张优惠券");
                                            } else if ("3".equals(message)) {
                                                ToastUtils.showShort("积分不足");
                                            } else if ("4".equals(message)) {
                                                ToastUtils.showShort("很抱歉，优惠券已被兑换完");
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public void exception(Throwable throwable) {
                        // Only code 1203, shown as the activity not having started yet, produces a
                        // toast. Other failures while fetching denominations show nothing, and no
                        // dialog opens.
                        String message = throwable.getMessage();
                        if ("1203".equals(message)) {
                            ToastUtils.showShort("活动暂未开始, 请关注平台公告");
                        }
                    }
                });
                break;
            case R.id.ll_presented:
                // Passes the available balance as currently displayed, so it reflects the last
                // successful load.
                RouterUtils.startGiveUserInfoActivity(this, tvIntegralCanUse.getText().toString());
                break;
            case R.id.ll_withdraw:

                // The dialog text interpolates unit; for example, unit "100" gives a line saying
                // every 100 points exchange for 1 yuan.
                RxDialogUtils.createEditDialogDesc(MyIntegralActivity.this, "提现到钱包", "每" + unit + "积分可兑换1元", "请输入提现积分", 2, new EditDialogListener() {
                    @Override
                    public void onEditDialogConfirm(EditText editText) {
                        // Empty input is refused first. Input longer than eight characters, or
                        // larger than the displayed available points, is then refused with the
                        // same message. The length test comes first and short-circuits, so any
                        // number parsed has at most eight digits and fits in an int; for example,
                        // "123456789" is refused without being parsed.
                        if (RxDataTool.isEmpty(editText.getText().toString())) {
                            ToastUtils.showShort("提现积分不能为空");
                        } else if (editText.getText().toString().length() > 8 || Integer.valueOf(editText.getText().toString()) > Integer.valueOf(tvIntegralCanUse.getText().toString())) {
                            ToastUtils.showShort("提现积分不能大于剩余可用积分");
                        } else {
                            // Only input that passed both checks is sent; on success the balance
                            // is reloaded after the toast.
                            new WithdrawUseCase().execute(HtpUtils.withdrawPramars("0", editText.getText().toString()), new ResultCallBack<ResultMessage>() {
                                @Override
                                public void result(ResultMessage message) {
                                    ToastUtils.showShort("积分提现到钱包成功");
                                    getIntegral();
                                }

                                @Override
                                public void exception(Throwable throwable) {
                                    // Codes 1002 and 1005 each get their own message and no
                                    // reload; every other failure falls to the generic branch.
                                    String message = throwable.getMessage();
                                    if ("1002".equals(message)) {
                                        ToastUtils.showShort("积分不足");
                                    } else if ("1005".equals(message)) {
                                        ToastUtils.showShort("积分输入错误, 请重新输入");
                                    } else {
                                        ToastUtils.showShort("提现失败, 请稍后查看积分余额");
                                        // Reload so the totals show whether any points were
                                        // withdrawn.
                                        getIntegral();
                                    }
                                }
                            });

                        }

                    }
                });
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balance whenever the screen returns to the foreground,
        // including after the details or give-points screens.
        getIntegral();
    }
}
