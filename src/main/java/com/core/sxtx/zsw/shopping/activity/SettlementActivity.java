/*
 * Drives the checkout screen for the courses and books passed in the intent. onStart asks the
 * presenter for the order data, and settlementSuccess fills the list and totals before asking for
 * an automatically chosen coupon. The coupon callbacks switch the totals between the plain and the
 * discounted figures and record couponDetailId and useCoupon, which the pay button sends with
 * commitOrder. commitOrderSucc then opens either a password dialog, whose code goes to payCoin, or
 * a top-up prompt. payCoinSuccess and payCoinFail route to the result, order, top-up or
 * password-reset screens depending on the returned status or error code.
 */
package com.core.sxtx.zsw.shopping.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CommitOrderModel;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.bean.OrderCouponList;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.SettlementCenter;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.order.OrderActivity;
import com.core.sxtx.zsw.order.activity.PayResultActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.shopping.adapter.SettlementAdapter;
import com.core.sxtx.zsw.shopping.presenter.SettlementPresenter;
import com.core.sxtx.zsw.shopping.view.SettlementView;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.google.zxing.Result;
import com.ruffian.library.widget.RLinearLayout;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnRxScanerListener;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SettlementView so the presenter can call back into this screen; the presenter field
 * is filled by $$viewDelegate rather than constructed here.
 */
@ActivityView(presenter = SettlementPresenter.class)
public class SettlementActivity extends BaseActivity implements SettlementView {
    /**
     * Must be initialized in onCreate before the presenter is used; it forwards attach and detach
     * to the presenter in onStart and onStop.
     */
    SettlementActivity_ViewDelegate $$viewDelegate = new SettlementActivity_ViewDelegate();
    @Presenter
    SettlementPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_list)
    TextView tvTotalList;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_use_coupon)
    TextView tvTotalUseCoupon;
    //合计 金额 优惠券后金额
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    @BindView(R.id.tv_buy_info_title)
    TextView tvBuyInfoTitle;
    @BindView(R.id.tv_song_info_title)
    TextView tvSongInfoTitle;
    @BindView(R.id.tv_song_name)
    TextView tvSongName;
    @BindView(R.id.tv_song_phone)
    TextView tvSongPhone;
    @BindView(R.id.rll_song_info)
    RLinearLayout rllSongInfo;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;


    /**
     * Kept in a field so the top-up dialog's listener can pass the last commit's shortfall to
     * PayActivity.
     */
    private double coinNotEnough;
    /**
     * Tab titles for the coupon dialog, overwritten with the usable and unusable counts each time
     * the coupon list arrives.
     */
    private String[] mTitleArray = {"", ""};
    private SettlementAdapter settlementAdapter;
    private ArrayList<Integer> courseIds = new ArrayList<>();
    //购物车列表
    private ArrayList<String> cartIds = new ArrayList<>();
    private List<SettlementCenter.DataBean> goods = new ArrayList<>();
    private List<CouponModel> useableList = new ArrayList<>();
    private List<CouponModel> unUseableList = new ArrayList<>();
    private PayDialog payDialog;
    private PswErrorDialog dialog;
    private int goodsType = 0;
    /**
     * Both values are sent with commitOrder; useCouponCalculate sets them, and selectCoupon can
     * reset useCoupon to 0 without touching the id.
     */
    private int couponDetailId; //优惠券ID
    private int useCoupon = 0;// 是否使用优惠券  0.不使用  1.使用
    private String nickName;//送人昵称
    private String phone;//送人手机号
    /**
     * Once true, onStart no longer refetches, so coming back from another screen keeps the totals
     * and coupon choice already shown.
     */
    private boolean isGetDataSuccess;//是否结算中心详情界面数据是否获取成功
    private ArrayList<Integer> bookIds = new ArrayList<>();
    /**
     * Kept from settlementSuccess because useCouponCalculate and selectCoupon read its totals.
     */
    private SettlementCenter settlementCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        // Extras are read once here; courseIds and bookIds feed every presenter request, cartIds
        // is sent only with commitOrder, and phone and nickName mark a purchase for another
        // person.
        courseIds = getIntent().getExtras().getIntegerArrayList("courseIds");
        bookIds = getIntent().getExtras().getIntegerArrayList("bookIds");
        cartIds = getIntent().getExtras().getStringArrayList("cartIds");
        phone = getIntent().getStringExtra("phone");
        nickName = getIntent().getStringExtra("nickName");

        // The adapter shares the goods list and is filled later through addData in
        // settlementSuccess.
        settlementAdapter = new SettlementAdapter(this, goods);
        // 禁止列表自身滚动
        recyclerView.setLayoutManager(new LinearLayoutManager(SettlementActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(settlementAdapter);

        setTopTitle("结算中心");
        tvGoPay.setText("结算");
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Prevents a reload on every return to the foreground; after the first successful load the
        // data is kept.
        if (!isGetDataSuccess) {
            presenter.getOrderData(courseIds, bookIds);
        }
    }


    @OnClick({R.id.tv_coupon, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon:
                // The coupon list is requested only when the label differs from the no-coupon text
                // that settlementSuccess sets, so if the automatic selection returns no coupon
                // worth more than zero, tapping does nothing.
                if (!"无可用优惠券".equals(tvCoupon.getText().toString().trim())) {
                    presenter.orderCouponList(courseIds, bookIds);
                }
                break;
            case R.id.tv_go_pay:
                // Payment needs a pay password, so without one the user is offered the password
                // screen instead of submitting the order.
                if (RxDataTool.isEmpty(MyApplication.getPersonInfo().getPayPassword())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    // Sends the coupon state chosen so far; with no coupon applied useCoupon is 0
                    // and couponDetailId keeps its last value, initially 0.
                    presenter.commitOrder(courseIds, bookIds, cartIds, couponDetailId, useCoupon, phone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void settlementSuccess(SettlementCenter settlementCenter) {
        isGetDataSuccess = true;
        this.settlementCenter = settlementCenter;
        // Totals and the coupon lookup run only when the order has items; the label is set to the
        // no-coupon text first, and autoSeletcCouponSucc replaces it when a coupon applies.
        if (settlementCenter.getData() != null && settlementCenter.getData().size() > 0) {
            settlementAdapter.addData(settlementCenter.getData());
            //未使用优惠劵计算
            noUseCouponCalculate(settlementCenter);
            tvCoupon.setText("无可用优惠券");
            //获取自动优惠券
            presenter.autoSeletcCoupon(courseIds, bookIds);
        }

        // A non-empty phone marks a gift order, so the buyer header is swapped for the recipient
        // block showing nickName and phone.
        if(!RxDataTool.isEmpty(phone)&&!RxDataTool.isEmpty(phone)){
            tvBuyInfoTitle.setVisibility(View.GONE);
            tvSongInfoTitle.setVisibility(View.VISIBLE);
            rllSongInfo.setVisibility(View.VISIBLE);
            tvSongName.setText(nickName);
            tvSongPhone.setText(phone);
        }
    }

    /**
     * Shows the undiscounted state: the same trimmed total goes into all four amount fields, and
     * the money line uses getTotalPrice directly.
     */
    private void noUseCouponCalculate(SettlementCenter settlementCenter) {
        tvGoodsCount.setText("共计" + settlementCenter.getData().size() + "件商品");

        tvTotalList.setText(ArithUtils.trim(settlementCenter.getTotalZsk()));
        tvTotalMoney.setText(ArithUtils.trim(settlementCenter.getTotalZsk()));
        tvTotalUseCoupon.setText(ArithUtils.trim(settlementCenter.getTotalZsk()) + "扣");
        tvTotalPrice.setText(ArithUtils.trim(settlementCenter.getTotalZsk()));
        tvMoney.setText("等价金额：¥" + ArithUtils.keepTwoDecimal(settlementCenter.getTotalPrice()));

    }

    @Override
    public void autoSeletcCouponSucc(CouponModel couponModel) {
        // A null coupon or one worth zero leaves the undiscounted totals in place and useCoupon at
        // 0.
        if (couponModel != null && couponModel.getCouponMoney() > 0) {
            useCouponCalculate(couponModel);
        }
    }

    /**
     * Subtracts the coupon's zsk from the order total and clamps the result at zero. For example,
     * a total of 300 with a coupon of 120 shows 180扣 and a money value of 180 / 100 = 1.8 kept to
     * two decimals, while a coupon of 350 shows 0扣 and 0.
     */
    private void useCouponCalculate(CouponModel couponModel) {
        tvCoupon.setText("优惠" + couponModel.getCouponMoney() + "元");
        tvTotalUseCoupon.setText(((settlementCenter.getTotalZsk() - couponModel.getZsk() < 0)) ? "0扣" : (ArithUtils.trim(settlementCenter.getTotalZsk() - couponModel.getZsk()) + "扣"));
        tvTotalPrice.setText(((settlementCenter.getTotalZsk() - couponModel.getZsk() < 0)) ? "0" : ArithUtils.trim(settlementCenter.getTotalZsk() - couponModel.getZsk()) + "");
        tvMoney.setText("等价金额：¥" + ArithUtils.keepTwoDecimal(((settlementCenter.getTotalZsk() - couponModel.getZsk() < 0) ? 0 : ArithUtils.div(settlementCenter.getTotalZsk() - couponModel.getZsk(), 100))));

        // Recording the id and setting useCoupon to 1 makes the next commitOrder apply this
        // coupon.
        couponDetailId = couponModel.getId();
        useCoupon = 1;
    }


    /**
     * 获取可用不可用优惠券
     *
     * @param useable
     */
    @Override
    public void orderCouponListSucc(OrderCouponList useable) {
        // The server's lists replace the local ones, and their sizes become the tab titles before
        // the presenter builds the dialog; the user's choice comes back through selectCoupon.
        useableList = useable.getUseable();
        unUseableList = useable.getUnUseable();
        mTitleArray[0] = "可用优惠券(" + useableList.size() + ")";
        mTitleArray[1] = "不可用优惠券(" + unUseableList.size() + ")";

        presenter.showCouponDialog(this, mTitleArray, useableList, unUseableList);
    }

    @Override
    public void commitOrderSucc(CommitOrderModel commitOrderModel) {
        // A true flag means the order can be paid, so a password dialog shows the fee and sends
        // the entered code with the order number to payCoin; otherwise the balance is short.
        if (commitOrderModel.isFlag()) {
            payDialog = RxDialogUtils.creatPayDialog(this, ArithUtils.trim(commitOrderModel.getFee()) + "", new OnRxScanerListener() {
                @Override
                public void onSuccess(String code, Result obj) {
                    //结算
                    presenter.payCoin(commitOrderModel.getOrderNo(), code);
                }

                @Override
                public void onFail(String type, String message) {
                    // Closing or failing the password dialog abandons payment here, opens the
                    // order screen on page 1 and finishes checkout so it is not returned to.
                    payDialog.cancel();
                    Bundle b = new Bundle();
                    b.putInt("selectPage", 1);
                    RxActivityTool.skipActivity(mActivity, OrderActivity.class, b);
                    finish();
                }
            });
        } else {
            // Math.abs makes the shortfall positive, so -25 becomes 25, which is then passed to
            // the top-up screen as money.
            coinNotEnough = Math.abs(commitOrderModel.getCoinNotEnough());
            RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onSuccess() {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("money", coinNotEnough);
                    RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                }

                @Override
                public void onFail() {

                }
            });

        }

    }

    /**
     * @param couponModel 选择的优惠券
     * @param type        0.不使用 1.使用
     */
    @Override
    public void selectCoupon(CouponModel couponModel, int type) {
        // type is stored as useCoupon directly; 0 reverts the totals and label but leaves
        // couponDetailId unchanged, and any other value applies couponModel.
        useCoupon = type;
        if (type == 0) {
            noUseCouponCalculate(settlementCenter);
            tvCoupon.setText("不使用优惠券");
        } else {
            useCouponCalculate(couponModel);
        }
    }

    @Override
    public void payCoinSuccess(PayResultModel payResultModel) {
        // On success the new balance is written to the in-memory user and saved through the DAO
        // before the result screen opens, so later screens read the updated coin count.
        if ("success".equals(payResultModel.getPayStatus())) {
            payDialog.dismiss();
            PersonUserBean personUserBean = MyApplication.getPersonInfo();
            personUserBean.setCoin(payResultModel.getTotalCoin());
            MyApplication.getDaoInstant().getPersonUserBeanDao().update(personUserBean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("payResultModel", payResultModel);
            bundle.putBoolean("isPaySuccess", true);
            RxActivityTool.skipActivity(mActivity, PayResultActivity.class, bundle);
            finish();
        } else {
            // Any other status is handled as a wrong password: the dialog is hidden, and retrying
            // reshows the same dialog with its entry cleared, while the other button opens the
            // reset screen.
            payDialog.dismiss();
            RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" + payResultModel.getLockNum(), "重置密码", "重新支付", new OnConfirmListener() {
                @Override
                public void onSuccess() {
                    // 显示密码框
                    payDialog.show();
                    payDialog.getEditSecurityCode().clearEditText();
                }

                @Override
                public void onFail() {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "rest");
                    RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void payCoinFail(String errorCode) {
        // The dialog is dismissed first for every code; codes with their own branch keep the user
        // on this screen, and any unlisted code ends checkout.
        payDialog.dismiss();
        // 10204 reports the pay password as locked after too many errors and offers the reset
        // screen with type rest.
        if ("10204".equals(errorCode)) {
            // 显示dialog
            RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                @Override
                public void onSuccess() {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "rest");
                    RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                }

                @Override
                public void onFail() {

                }
            });
            payDialog.cancel();
        }else if("10202".equals(errorCode)){
            // 10202 gets the same missing-password prompt as onViewClicked.
            RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                @Override
                public void onSuccess() {
                    RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                }

                @Override
                public void onFail() {

                }
            });

        }else if ("10101".equals(errorCode)) {
            // 显示余额dialog -> 充值
            RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onSuccess() {
                    Bundle bundle = new Bundle();
                    // Unlike the commit path, no shortfall is known here, so 0 is passed as the
                    // amount.
                    bundle.putDouble("money", 0);
                    RxActivityTool.skipActivity(mActivity, PayActivity.class, bundle);
                }

                @Override
                public void onFail() {

                }
            });
        } else if ("312".equals(errorCode)) {
            // 购买失败 课程已购买
            ToastUtils.showShort("课程已购买, 无需再次购买");
        } else if ("10306".equals(errorCode)) {
            // Like 312, this case only shows a toast, here because the gift recipient already owns
            // the course, and the screen stays open.
            ToastUtils.showShort("被赠人已购买该课程了哦");
        } else {
            // Every other code opens the result screen with isPaySuccess false and closes
            // checkout.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPaySuccess", false);
            RxActivityTool.skipActivity(mActivity, PayResultActivity.class, bundle);
            finish();
        }

    }







    @Override
    public int setContentView2() {
        // Layout given to BaseActivity; every view bound in onCreate must exist in it.
        return R.layout.activity_settlement;
    }


    @Override
    protected void onStop() {
        // Detaching before super.onStop mirrors onStart, so the presenter is told the view is gone
        // before the activity stops.
        $$viewDelegate.detachView();
        super.onStop();
    }
}
