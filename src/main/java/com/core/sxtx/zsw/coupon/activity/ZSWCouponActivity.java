/*
 * Coupon list screen with a code field for exchanging a coupon. Its CouponPresenter is supplied
 * through $$viewDelegate, like the give screen. Each onStart attaches the presenter and, when
 * NotIntetn() allows, requests coupon data of type 1. The result fills the adapter or shows an
 * empty view. A successful exchange clears the field and requests the list again. The
 * ll_no_use_coupon row opens CouponActivity.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.coupon.CouponActivity;
import com.core.sxtx.zsw.coupon.adapter.CouponAdapter;
import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;
import com.core.sxtx.zsw.coupon.view.ICouponView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.List;

@ActivityView(presenter = CouponPresenter.class)
public class ZSWCouponActivity extends BaseActivity implements ICouponView {

    @BindView(R.id.ret_coupon_code)
    REditText retCouponCode;
    @BindView(R.id.rtv_exchange_coupon)
    RTextView rtvExchangeCoupon;
    @BindView(R.id.ll_no_use_coupon)
    LinearLayout llNoUseCoupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private CouponAdapter adapter;
    @Presenter
    CouponPresenter mPresenter;

    /**
     * Initialized in onCreate, attached in onStart and detached in onStop.
     */
    ZSWCouponActivity_ViewDelegate $$viewDelegate = new ZSWCouponActivity_ViewDelegate();

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // When NotIntetn() returns false, the error state is shown and no request is made.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            // On the first start the presenter may not have been delivered yet. In that case no
            // request is sent.
            if (mPresenter != null) {
                mPresenter.getCouponData(1);
            }
        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_coupon1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader before views are bound and the list is set up.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle("优惠券");
        initView();
    }

    private void initView() {
        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CouponAdapter();
        // Type 1 is set on the adapter and is also the value passed to getCouponData.
        adapter.setType(1);
        rvCoupon.setAdapter(adapter);
    }


    @OnClick({R.id.rtv_exchange_coupon, R.id.ll_no_use_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_exchange_coupon:
                if (mPresenter != null) {
                    // Sends the trimmed code. The list is refreshed only through
                    // exchangeCouponSuccess.
                    mPresenter.exchangeCoupon(retCouponCode.getText().toString().trim());
                }
                break;
            case R.id.ll_no_use_coupon:
                RxActivityTool.skipActivity(mActivity, CouponActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCouponDataSuccess(List<CouponModel> data) {
        // Both branches replace the data. An empty result also gets the "no coupons" empty view.
        if (data.size() > 0) {
            adapter.setNewData(data);
        } else {
            adapter.setNewData(data);
            adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img, "您还没有优惠券"));
        }

    }

    @Override
    public void getCouponDataFail() {
        // Only the empty view is set, so rows already in the adapter stay on screen.
        adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img, "获取优惠券出错啦"));

    }


    @Override
    public void exchangeCouponSuccess() {
        ToastUtils.showShort("兑换成功");
        // The keyboard is hidden and the field emptied before the list is fetched again, so a new
        // coupon shows up.
        RxKeyboardTool.hideSoftInput(mActivity);
        retCouponCode.setText("");
        if (mPresenter != null) {
            mPresenter.getCouponData(1);
        }

    }

    /**
     * Giving coupons is handled by GiveCouponActivity, so this callback is left empty here.
     */
    @Override
    public void sendCoupon(int code) {

    }

    @Override
    protected void onStop() {
        // The presenter is detached before the activity finishes stopping, mirroring the attach in
        // onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }
}
