/*
 * Screen where the user enters a code and sends the coupon given by the "couponId" extra through
 * CouponPresenter. The presenter reaches mPresenter through $$viewDelegate: the delegate is
 * initialized in onCreate, attached in onStart and detached in onStop. The send button is enabled
 * or disabled by a text watcher on the input. The presenter calls back sendCoupon with a result
 * code.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;
import com.core.sxtx.zsw.coupon.view.ICouponView;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.List;

@ActivityView(presenter = CouponPresenter.class)
public class GiveCouponActivity extends BaseActivity implements ICouponView {

    @BindView(R.id.ret_coupon_code)
    REditText retCouponCode;
    @BindView(R.id.tv_send)
    RTextView tvSend;
    private int mCouponId;
    @Presenter
    CouponPresenter mPresenter;
    /**
     * Its initialize, attachView and detachView calls are tied to onCreate, onStart and onStop
     * below.
     */
    GiveCouponActivity_ViewDelegate $$viewDelegate = new GiveCouponActivity_ViewDelegate();
    /**
     * One-element array reused on every send, because sendCoupon takes an array of ids.
     */
    private int[] ids = new int[1];

    /**
     * The only way this screen gets its coupon id. Without the extra, onCreate falls back to 0.
     */
    public static void openActivity(Context context, int couponId) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        intent.setClass(context, GiveCouponActivity.class);
        b.putInt("couponId", couponId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_give_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader. mPresenter stays null until the loader delivers it.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle("赠送优惠券");
        mCouponId = getIntent().getIntExtra("couponId", 0);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard open on entry. onPause hides it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        checkEdit();
    }


    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_send:
                // A tap that arrives before the presenter is delivered does nothing.
                if (mPresenter != null) {
                    ids[0] = mCouponId;
                    // Sends the trimmed input. Surrounding spaces are dropped, so "  ab " is sent
                    // as "ab".
                    mPresenter.sendCoupon(ids, retCouponCode.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听输入框
     */
    private void checkEdit() {
        // The checker is tied to tvSend and watches retCouponCode. Its callback is registered
        // through a static setter on WorksSizeCheckUtil.
        WorksSizeCheckUtil.textChangeListener checkText = new WorksSizeCheckUtil.textChangeListener(tvSend);
        checkText.addAllEditText(retCouponCode);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isCanCommit) {

                // Switching the background together with clickability makes the button look
                // disabled whenever it ignores taps.
                if (isCanCommit) {
                    tvSend.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
                    tvSend.setClickable(true);
                } else {
                    tvSend.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
                    tvSend.setClickable(false);
                }
            }
        });
    }

    /**
     * ICouponView callbacks for listing and exchanging are not used on this screen.
     */
    @Override
    public void getCouponDataSuccess(List<CouponModel> data) {

    }

    @Override
    public void getCouponDataFail() {

    }


    @Override
    public void exchangeCouponSuccess() {

    }

    /**
     * Only code 1 counts as success and closes the screen. Any other code leaves it open for
     * another try.
     */
    @Override
    public void sendCoupon(int code) {
        if (code == 1) {
            ToastUtils.showShort("赠送成功");
            finish();
        } else {
            ToastUtils.showShort("赠送失败");
        }
    }
    /**
     * Hides the keyboard forced open in onCreate, using the input's window token.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(retCouponCode.getWindowToken(), 0);
    }
    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    /**
     * The presenter is detached before the activity finishes stopping.
     */
    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }
}
