/*
 * Shows the result of a recharge payment from Intent extras. On success it fills in the order
 * details; on failure it swaps in the failure icon and panel. The confirm button adds the
 * purchased coins to the locally stored user record. It then closes the activities of the payment
 * flow through their static instance fields, reopens course details when a course id was passed,
 * and finishes. Back navigation is disabled, so confirm is the only way out of the screen.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;

public class RechargeResultActivity extends BaseActivity {
    //支付方式 ali支付宝 wx微信

    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_song_des)
    TextView tvSongDes;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_coin)
    TextView tvPayCoin;
    @BindView(R.id.tv_deal_way)
    TextView tvDealWay;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @BindView(R.id.rtv_confirm)
    RTextView rtvConfirm;
    @BindView(R.id.ll_pay_fail)
    LinearLayout llPayFail;

    private PayResultModel payResultModel;
    private int coinNum;
    private boolean isPaySuccess;

    /**
     * Is greater than zero only when the caller put a "courseId" extra; otherwise it defaults to
     * 0.
     */
    private int courseId;//只有是从课程详情过来的才有值

    @Override
    public int setContentView2() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Missing extras default to coinNum 0, courseId 0 and isPaySuccess true. payResultModel is
        // read only on the success branch.
        payResultModel = (PayResultModel) getIntent().getSerializableExtra("payResultModel");
        coinNum = getIntent().getIntExtra("coinNum", 0);
        courseId=getIntent().getIntExtra("courseId", 0);
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", true);

        if (isPaySuccess) {
            setTopTitle("支付成功");
            tvDealTime.setText(payResultModel.getDealTime());
            tvPayCoin.setText(payResultModel.getPaymoney() + "元");
            tvOrderNumber.setText("订单号：" + payResultModel.getOrderNumber());
            // The check is whether "ali" ends with the type, so type "ali" shows 支付宝 and "wx"
            // shows 微信. Any other type leaves tvDealWay as laid out.
            if ("ali".endsWith(payResultModel.getType())) {
                tvDealWay.setText("支付宝");
            } else if ("wx".endsWith(payResultModel.getType())) {
                tvDealWay.setText("微信");
            }

        } else {
            setTopTitle("支付失败");
            // The failure branch changes the icon and swaps the success panel for the failure
            // panel.
            ivPayStatus.setBackgroundResource(R.drawable.pay_fail);
            llPaySuccess.setVisibility(View.GONE);
            llPayFail.setVisibility(View.VISIBLE);
            tvPayStatus.setText("支付失败");
        }
        // The top-left toolbar view is hidden on both branches.
        getLeftView().setVisibility(View.GONE);

    }

    /**
     * Left empty on purpose, so the back key does nothing and the user must press confirm.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {

        //刷新知识扣
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        Log.e("当前知视扣",coinNum+"");
        // Adds the recharged amount to the stored balance; for example, a stored coin of 20 with
        // coinNum 50 gives 70.
        personUserBean.setCoin((coinNum)+personUserBean.getCoin());
        // Deleting every row before inserting keeps the table at one row. ZSKouActivity.onResume
        // depends on that because it reads the record with unique().
        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
        MyApplication.getDaoInstant().getPersonUserBeanDao().insert(personUserBean);
        Log.e("当前知视扣",MyApplication.getGson().toJson(MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique()));
        // Removes the recharge and payment screens and the old course screen by their static
        // instances. ZSKouActivity refreshes its balance from the record when it resumes.
        RxActivityTool.removeActivity(ZSKouActivity.instance);
        RxActivityTool.removeActivity(PayActivity.instance);
        RxActivityTool.removeActivity(PayConfirmActivity.instance);
        RxActivityTool.removeActivity(CourseDetailsActivity.instance);

        // The old CourseDetailsActivity was removed above, so a fresh one is started with the same
        // course id.
        if(courseId>0){
            //说明是从课程过来的
            Bundle bundle=new Bundle();
            bundle.putInt("courseId",courseId);
            RxActivityTool.skipActivity(mActivity,CourseDetailsActivity.class,bundle);
        }

        finish();
    }
}
