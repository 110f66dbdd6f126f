/*
 * Shows the outcome of a payment, reading a PayResultModel and a success flag from the launching
 * intent. On success it fills in deal time, amount and order number and, for a gift purchase,
 * swaps the two navigation buttons for one confirm button plus a gift description. On failure it
 * hides the success block and relabels the buttons to view orders and pay again. Each click first
 * removes CourseDetailsActivity.instance, then, for the navigation buttons, starts the next screen
 * with a "selectPage" extra and finishes. Back presses are ignored and the title bar's left view
 * is hidden, so the buttons are the way out.
 */
package com.core.sxtx.zsw.order.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.order.OrderActivity;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:支付结果 <br/>
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_song_des)
    TextView tvSongDes;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_pay_coin)
    TextView tvPayCoin;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.ll_pay_fail)
    LinearLayout llPayFail;
    @BindView(R.id.rtv_to_my_study)
    RTextView rtvToMyStudy;
    @BindView(R.id.rtv_to_home)
    RTextView rtvToHome;
    @BindView(R.id.rtv_song_confirm)
    RTextView rtvSongConfirm;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单号

    private PayResultModel payResultModel;

    /**
     * Set only in the success path, when getIsGive() is 1; otherwise stays false.
     */
    private boolean isSong;//是否是赠送
    private boolean isPaySuccess;//是否支付成功
    private Bundle bundle;

    @Override
    public int setContentView2() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The model is dereferenced only in the success branch, so a failure launch may omit it,
        // but a success launch must include it.
        payResultModel = (PayResultModel) getIntent().getSerializableExtra("payResultModel");
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);

        if (isPaySuccess) {
            setTopTitle("支付成功");
            // For example getIsGive() of 1 marks a gift; 0 or any other value keeps the normal
            // two-button layout.
            if (1 ==payResultModel.getIsGive()){
                isSong = true;
            }
            if (isSong) {
                rtvToMyStudy.setVisibility(View.GONE);
                rtvToHome.setVisibility(View.GONE);
                rtvSongConfirm.setVisibility(View.VISIBLE);
                tvSongDes.setVisibility(View.VISIBLE);
                tvSongDes.setText("赠送好友 " + payResultModel.getNickName() + "    " + payResultModel.getClassName() + "   的课程");
            }
            tvDealTime.setText(payResultModel.getDealTime());
            tvPayCoin.setText(payResultModel.getCoin() + "扣");
            tvOrderNumber.setText("订 单 号："+payResultModel.getOrderNumber());
        } else {
            // The failure branch reuses the success buttons under new labels, so onViewClicked
            // branches on isPaySuccess for both of them.
            setTopTitle("支付失败");
            ivPayStatus.setBackgroundResource(R.drawable.pay_fail);
            llPaySuccess.setVisibility(View.GONE);
            llPayFail.setVisibility(View.VISIBLE);
            tvPayStatus.setText("支付失败");
            rtvToHome.setText("查看订单");
            rtvToMyStudy.setText("重新支付");
            rtvToMyStudy.getHelper().setBackgroundColorNormal(ContextCompat.getColor(mActivity,R.color.clr_FF4C4D));
        }

        // Together with the empty onBackPressed this leaves the screen only through its buttons.
        getLeftView().setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_order_detail, R.id.rtv_to_my_study, R.id.rtv_to_home, R.id.rtv_song_confirm})
    public void onViewClicked(View view) {
        // Runs before the switch, so every click, including the gift confirm, removes the course
        // details screen.
        RxActivityTool.removeActivity(CourseDetailsActivity.instance);
        switch (view.getId()) {
            case R.id.tv_order_detail:
                bundle = new Bundle();
                // Opens orders on tab 2; the 1017 event posted next maps to the same tab but
                // reaches only an OrderActivity already registered with the bus when it is posted.
                bundle.putInt("selectPage", 2);
                RxActivityTool.skipActivity(mActivity, OrderActivity.class, bundle);
                EventBus.getDefault().post(new CommonEvent(1017));
                finish();
                break;
            case R.id.rtv_to_my_study:
                // Success opens MainActivity with selectPage 1 and posts "TO_MY_COURSE"; failure
                // opens OrderActivity on tab 1, the unpaid tab.
                if (isPaySuccess) {
                    bundle = new Bundle();
                    bundle.putInt("selectPage", 1);
                    RxActivityTool.skipActivity(mActivity, MainActivity.class, bundle);
                    EventBus.getDefault().post("TO_MY_COURSE");
                }else {
                    bundle = new Bundle();
                    bundle.putInt("selectPage", 1);
                    RxActivityTool.skipActivity(mActivity, OrderActivity.class, bundle);
                }
                finish();
                break;
            case R.id.rtv_to_home:
                // Success opens MainActivity with selectPage 0 and posts "TO_MY_INEX"; failure
                // also opens orders on tab 1, so both failure buttons reach the same tab.
                if (isPaySuccess) {
                    bundle = new Bundle();
                    bundle.putInt("selectPage", 0);
                    RxActivityTool.skipActivity(mActivity, MainActivity.class, bundle);
                    EventBus.getDefault().post("TO_MY_INEX");
                }else {
                    bundle = new Bundle();
                    bundle.putInt("selectPage", 1);
                    RxActivityTool.skipActivity(mActivity, OrderActivity.class, bundle);
                }
                finish();
                break;
            // Gift confirm only closes this screen.
            case R.id.rtv_song_confirm://赠送确认
                finish();
                break;
        }
    }

    /**
     * The empty body swallows the back key entirely.
     */
    @Override
    public void onBackPressed() {

    }
}
