/*
 * Confirms a recharge and starts payment. The coin id, coin count, course id and price text come
 * from the extras; the user ticks one of three payment rows, and the pay button asks PayPresenter
 * for a WeChat or an aliPay order. The presenter answers through wechatSuccess or aliPaySuccess,
 * which hand the order to PayUtils. A success from the PayResultListener, or a CommonEvent with
 * type 0 on the EventBus, leads to payPresenter.payResult, whose answer arrives in rechargeResult
 * and opens RechargeResultActivity. The EventBus registration lasts from onCreate to onDestroy,
 * and the view delegate is attached only between onStart and onStop.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.pay.PayBean;
import com.core.sxtx.zsw.common.pay.PayResultListener;
import com.core.sxtx.zsw.common.pay.PayUtils;
import com.core.sxtx.zsw.common.pay.WeChatBean;
import com.core.sxtx.zsw.zskou.presenter.PayPresenter;
import com.core.sxtx.zsw.zskou.view.IPayView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认付款页面
 */
@ActivityView(presenter = PayPresenter.class)
public class PayConfirmActivity extends BaseActivity implements IPayView {

    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rll_content)
    RLinearLayout rllContent;
    @BindView(R.id.rtv_pay)
    RTextView rtvPay;
    /**
     * Copied from the extras PayActivity sets. coinId selects the tier for both pay requests;
     * coinNum and courseId are only passed on to the result screen.
     */
    private int coinId;
    private int coinNum;
    public static PayConfirmActivity instance;
    private int courseId;
    String money;
    /**
     * Set in wechatSuccess and read when the type 0 event arrives; until a WeChat order has
     * returned it is null.
     */
    String orderNumber;
    @Presenter
    PayPresenter payPresenter;


    /**
     * Its initialize, attachView and detachView calls are tied to onCreate, onStart and onStop
     * below.
     */
    PayConfirmActivity_ViewDelegate $$viewDelegate = new PayConfirmActivity_ViewDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        // Registered here and removed only in onDestroy, so an event posted while this screen is
        // stopped still reaches onWechatPayResult.
        EventBus.getDefault().register(this);
        instance = this;

        setTopTitle("确认付款");
        // Keys match the bundle PayActivity builds; the price arrives as a String, so it goes
        // straight into tvMoney.
        money = getIntent().getExtras().getString("money");
        coinId = getIntent().getExtras().getInt("coinId");
        courseId = getIntent().getExtras().getInt("courseId");
        coinNum = getIntent().getExtras().getInt("coinNum");
        tvMoney.setText(money);


    }

    @Override
    public int setContentView2() {
        return R.layout.activity_pay_confirm;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only if it still points here, so a newer instance that already replaced it is
        // not wiped.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_bank, R.id.ll_alipay, R.id.rll_content, R.id.tv_zsw_icon_xy, R.id.rtv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // The three rows act as a radio group: each row checks its own box and unchecks
                // the other two.
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                break;
            case R.id.rtv_pay:
                // Boxes are tested in the order WeChat, aliPay, bank, so the first ticked box
                // decides; with none ticked nothing is requested.
                if (cbWechat.isChecked()) {
                    ToastUtils.showShort("微信支付");
                    payPresenter.wechatPay(coinId);
                } else if (cbAlipay.isChecked()) {
                    ToastUtils.showShort("支付宝支付");
                    payPresenter.aliPay(coinId);
                } else if (cbBank.isChecked()) {
                    ToastUtils.showShort("银行卡支付");
                }

                break;
            case R.id.tv_zsw_icon_xy:
                RouterUtils.startH5Activity(this, "服务协议", AppConstants.ZSW_ZBOUT_COIN);
                break;
            case R.id.ll_alipay:
                cbAlipay.setChecked(true);
                cbWechat.setChecked(false);
                cbBank.setChecked(false);

                break;
            case R.id.ll_bank:
                cbBank.setChecked(true);
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
                break;
        }
    }

    @Override
    public void wechatSuccess(WeChatBean bean) {
        // Kept so the later EventBus result can report this order to payResult.
        orderNumber = bean.getOrderNumber();
        PayUtils.getInstance().weChatPay(mActivity, bean);

    }

    @Override
    public void aliPaySuccess(final PayBean payBean) {
        // payBean is final so the listener can read its order number; only paySuccessCallBack
        // acts, and the other callbacks leave the screen as it is.
        PayUtils.getInstance().aliPay(mActivity, payBean, new PayResultListener() {

            @Override
            public void payWaitCallBack() {

            }

            @Override
            public void paySuccessCallBack() {
                //支付结果通知后台
                payPresenter.payResult(payBean.getOrderNumber());

            }

            @Override
            public void payStartCallBack() {

            }

            @Override
            public void payFailCallBack(Exception e) {

            }
        });
    }

    @Override
    public void rechargeResult(PayResultModel payResultModel) {
        //跳转充值成功界面
        Bundle bundle = new Bundle();
        // coinNum and courseId from PayActivity travel on together with the server's result model.
        bundle.putInt("coinNum",coinNum);
        Log.e("充值完成",MyApplication.getGson().toJson(payResultModel));
        bundle.putSerializable("payResultModel",payResultModel);
        bundle.putInt("courseId",courseId);
        RxActivityTool.skipActivity(mActivity, RechargeResultActivity.class,bundle);

    }

    @Subscribe
    public void onWechatPayResult(CommonEvent event) {
        // Only type 0 triggers the server check; any other type is ignored and the user stays on
        // this screen.
        switch (event.type) {
            case 0:
                payPresenter.payResult(this.orderNumber);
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
        // Detached before super.onStop, mirroring the attach after super.onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }

}
