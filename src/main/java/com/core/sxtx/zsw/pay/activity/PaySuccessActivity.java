/*
 * Shows a success screen whose text, image and button look depend on the "type" string extra: "0"
 * is a course purchase, "1" a membership opening and "2" an issued invoice. onCreate stores type
 * and styles the screen. The button handler reads the same field to decide where to go next, then
 * closes the screen. The back key and the left title view are both disabled, so the button is the
 * only way off this screen.
 */
package com.core.sxtx.zsw.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.vipcenter.activity.VipCenterActivity;
import com.vondear.rxtools.RxActivityManager;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_title_layout1)
    LinearLayout llTitleLayout1;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R.id.button_success)
    TextView buttonSuccess;
    /**
     * Held from onCreate so that onViewClicked branches on the same value. Any other value leaves
     * the layout's default look, and the button then only finishes.
     */
    private String type;

    @Override
    public int setContentView2() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("支付");
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        if ("0".equals(type)) {
            buttonSuccess.setBackgroundResource(R.drawable.btn_to_couser);
            ivTag.setBackgroundResource(R.drawable.success_buy_bg);
            tvDes.setText("课程已经购买成功, 快去学习吧");
        } else if ("1".equals(type)) {
            llTitleLayout1.setVisibility(View.VISIBLE);
            llTitleLayout.setVisibility(View.GONE);
            // For type "1" the cached user is marked as a member and written back through the
            // application's DAO, so later reads of the stored user also see the flag.
            UserInfo userInfo = MyApplication.getUserInfo();
            userInfo.setIsMember(1);
            MyApplication.getDaoInstant().getUserInfoDao().update(userInfo);
            buttonSuccess.setBackgroundResource(R.drawable.btn_to_member);
            tvDes.setText("成功开通会员, 专享会员免费课程");
            ivTag.setBackgroundResource(R.drawable.success_buy_bg1);
        }else if ("2".equals(type)){

            tvDes.setText("开票成功");
            ivTag.setBackgroundResource(R.drawable.success_buy_bg);

            buttonSuccess.setBackgroundResource(R.drawable.btn_success);
        }

        getLeftView().setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @OnClick(R.id.button_success)
    public void onViewClicked() {
        if ("0".equals(type)) {
            RouterUtils.startMainActivity(this);
            // The main activity is started first, then the string event "TO_MY_COURSE" is posted
            // to whatever subscribers the EventBus has.
            EventBus.getDefault().post("TO_MY_COURSE");
        } else if ("1".equals(type)) {
            // The VipCenterActivity instance held in its static field is popped from the activity
            // stack before startMultiCourseActivity is called with "0".
            RxActivityManager.getInstance().popOneActivity(VipCenterActivity.instance);
            RouterUtils.startMultiCourseActivity(this, "0");
        }else if ("2".equals(type)){
            // Type "2" opens nothing and only posts a CommonEvent with code 3 before the screen
            // finishes.
            EventBus.getDefault().post(new CommonEvent(3));
        }

        // finish runs for every type, including unknown ones, so the success screen never stays on
        // the stack.
        finish();
    }
}
