/*
 * Shows a payment screen that either pays a fixed amount passed in by the caller or lets the user
 * pick a membership plan fetched from the server, then pays through WeChat or Alipay. onCreate
 * reads the intent extras ordercode, mony and invoicecode. These decide both what is shown and, on
 * the pay tap, which type code and data go into the payment request. The chosen type is stored in
 * a field so paySuccess can forward it to PaySuccessActivity once the asynchronous PayUseCase call
 * returns. While an order code is present, leaving the screen first asks for confirmation.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MemberPayInfo;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.OpenMemberUseCase;
import com.core.sxtx.zsw.common.data.usecase.PayUseCase;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.pay.activity.PaySuccessActivity;
import com.core.sxtx.zsw.vipcenter.adapter.OpenMemberAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import timber.log.Timber;

public class OpenMemberActivity extends BaseActivity {
    @BindView(R.id.rv_member_pay)
    RecyclerView rvMemberPay;
    private OpenMemberAdapter openMemberAdapter;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    /**
     * Index of the chosen plan in the adapter. It starts at the first plan, is updated by item
     * taps, and is read when the pay button builds the request.
     */
    private int selectItem = 0;
    @BindView(R.id.ll_m)
    LinearLayout ll_m;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.bt_pay)
    Button btPay;
    /**
     * Payment target (order code, invoice code or plan id) and its type code, both set on each pay
     * tap. The type is kept so paySuccess can pass it on.
     */
    private String data;
    private String type;
    String ordercode;
    String invoicecode;
    String mony;
    @BindView(R.id.txt_m)
    TextView txt_m;

    @Override
    public int setContentView2() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("支付");
        ordercode = getIntent().getStringExtra("ordercode");
        mony = getIntent().getStringExtra("mony");
        invoicecode = getIntent().getStringExtra("invoicecode");
        // The title bar's back control goes through onBackPressed, so it gets the same cancel
        // prompt as the system back key.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Timber.e(invoicecode);
        // A passed-in amount means a fixed sum is paid, so the plan list is hidden and only the
        // amount is shown. Without one, the plans are loaded and the list is built when the use
        // case answers.
        if (mony!=null){
            rvMemberPay.setVisibility(View.GONE);
            ll_m.setVisibility(View.VISIBLE);
            txt_m.setText("￥"+mony);
        }else {
            rvMemberPay.setVisibility(View.VISIBLE);
            ll_m.setVisibility(View.GONE);
            new OpenMemberUseCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage datas) {
                    // The response payload is cast to MemberPayInfo, so this request must return
                    // that type.
                    initView((MemberPayInfo) datas.getData());
                }

                @Override
                public void exception(Throwable throwable) {

                }
            });
        }

    }

    private void initView(MemberPayInfo data) {
        // The span count equals the number of plans, so all plans share one row; with three plans
        // the grid has three columns. The result list must be non-empty, since GridLayoutManager
        // rejects a span count below 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, data.getResult().size());
        rvMemberPay.setLayoutManager(gridLayoutManager);
        DividerItemDecoration dv = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dv.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvMemberPay.addItemDecoration(dv);
        rvMemberPay.setAdapter(openMemberAdapter);
        // Highlights the plan at selectItem. An item tap moves both the stored index and the
        // highlight, so the two stay in step.
        openMemberAdapter.setDefSelect(selectItem);
        openMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem = position;
                openMemberAdapter.setDefSelect(selectItem);
            }
        });
    }

    @OnClick({R.id.ll_wechat_pay, R.id.ll_alipay, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                rbAlipay.setChecked(false);
                rbWechat.setChecked(true);
                break;
            case R.id.ll_alipay:
                rbAlipay.setChecked(true);
                rbWechat.setChecked(false);
                break;
            case R.id.bt_pay:
                // Drops a repeated tap so one press does not start two payments.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // An amount with an invoice code but no order code reports back to the caller with
                // result code 101 and flag true, then finishes.
                if (mony!=null&&ordercode==null&&invoicecode!=null){
                    Intent intent=new Intent();
                    intent.putExtra("flag",true);
                    setResult(101,intent);
                    finish();
                }
                // The type code follows which extra is present, and the order code wins. With
                // ordercode the type is 0 and the order code is the data. With only invoicecode
                // the type is 2. With neither, the type is 1 and the data is the selected plan's
                // id, so plan id 7 becomes "7".
                if (ordercode != null) {
                    type = "0";
                    data = ordercode;
                } else if (invoicecode != null) {
                    type = "2";
                    data = invoicecode;
                } else {
                    type = "1";
                    data = openMemberAdapter.getItem(selectItem).getId() + "";

                }
                // The channel follows the checked radio button; if neither is checked, no payment
                // is made.
                if (rbWechat.isChecked()) {
                    toWeChatPay(type, data);
                } else if (rbAlipay.isChecked()) {
                    toAliPay(type, data);
                }
                break;
        }
    }

    /**
     * Opens the success screen with the stored type code and closes this one.
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RxActivityTool.skipActivity(this, PaySuccessActivity.class, bundle);
        finish();
    }

    private void toAliPay(String type, String data) {
        // A plan payment (type 1) needs the plan list, so it is skipped when there is no adapter.
        if (openMemberAdapter == null && "1".equals(type)) {
            return;
        }
        // The first payPramars argument selects the channel: "1" here for Alipay, "0" in
        // toWeChatPay. Only a successful result leads to paySuccess.
        new PayUseCase().execute(HtpUtils.payPramars("1", type, data), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                paySuccess();
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    private void toWeChatPay(String type, String data) {
        if (openMemberAdapter == null && "1".equals(type)) {
            return;
        }
        new PayUseCase().execute(HtpUtils.payPramars("0", type, data), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage datas) {
                paySuccess();
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only an order payment asks before leaving. Confirming opens the order screen and closes
        // this one, while cancelling just closes the dialog. In all other cases back works as
        // usual.
        if (ordercode!=null){
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
            rxDialogSureCancel.setTitle("提示");
            rxDialogSureCancel.setContent("确定取消支付？");
            rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.startOrderActivity(OpenMemberActivity.this);
                    finish();

                }
            });
            rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rxDialogSureCancel.dismiss();
                }
            });
            if (rxDialogSureCancel!=null){
                rxDialogSureCancel.show();
            }
            return;
        }
        super.onBackPressed();
    }
}
