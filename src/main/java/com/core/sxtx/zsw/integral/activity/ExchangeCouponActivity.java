/*
 * Shows the coupons that can be bought with points, lets the user pick one and exchange it, and
 * keeps the shown point balance in step with the stored user record. onCreate initializes the view
 * delegate, which delivers the presenter into mPresenter. onStart attaches this activity to the
 * presenter and onStop detaches it. onResume reads the stored balance and asks the presenter for
 * the list, which comes back in requestData or getCouponListFail. Taps in the adapter fill the
 * selection through clickCoupon, and the exchange button sends that selection; the answer arrives
 * in exchangeCouponSuccess or exchangeCouponFail, and both close the loading dialog opened on
 * click.
 */
package com.core.sxtx.zsw.integral.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.core.sxtx.zsw.bean.ModelExchangeCoupon;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.integral.adapter.ExchangeCouponAdapter;
import com.core.sxtx.zsw.integral.presenter.ExchangeCouponPresenter;
import com.core.sxtx.zsw.integral.view.ExchangeCouponView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ExchangeCouponPresenter.class)
public class ExchangeCouponActivity extends BaseActivity implements ExchangeCouponView, ExchangeCouponAdapter.onClickCouponListener {

    @Presenter
    ExchangeCouponPresenter mPresenter;

    @BindView(R.id.recycler_coupon)
    RecyclerView recycler_coupon;
    @BindView(R.id.tv_available_integral)
    TextView tv_available_integral;  //可用积分
    @BindView(R.id.tv_integral)
    TextView tv_integral;  //兑换所需积分
    /**
     * Selected coupon and quantity from the last clickCoupon call; both stay 0 until a coupon is
     * tapped and are sent exactly as held when exchange is pressed.
     */
    private int mCouponId;
    private int mNum;
    private int mIntegral;
    private ExchangeCouponAdapter adapter;
    private PersonUserBean mPersonUserBean;
    private RxDialogLoading mDialogLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the loader that hands the presenter to mPresenter; until it does, mPresenter is
        // null, which is why onResume and onViewClicked check it.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("积分兑换优惠劵");
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeCouponAdapter(this);
        recycler_coupon.setAdapter(adapter);

        // Built once and not cancelable, so the user cannot close it while an exchange runs; only
        // exchangeCouponSuccess or exchangeCouponFail dismiss it.
        if (mDialogLoading == null) {
            mDialogLoading = new RxDialogLoading(mActivity);
            mDialogLoading.setCancelable(false);
            mDialogLoading.getLoadingView().setIndeterminateDrawable(new ThreeBounce());
        }
    }
    @Override
    public int setContentView2() {
        return R.layout.activity_exchange_coupon;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // unique() yields the single stored user row, or null when there is none; the balance
        // label is updated only when a row exists.
        mPersonUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder().build().unique();
        if (mPersonUserBean != null) {
            tv_available_integral.setText(getString(R.string.available_integral, mPersonUserBean.getIntegral()));
        }

        // The list is requested on every resume, so coming back to this screen refreshes it.
        if (mPresenter != null) {
            mPresenter.requestData();
        }

    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange:
                if (mPresenter != null) {
                    // Shown before the request starts and kept up until one of the two exchange
                    // callbacks dismisses it.
                    mDialogLoading.show();
                    mPresenter.exchangeCoupon(mCouponId, mNum);
                }
                break;
        }
    }

    @Override
    public void requestData(ModelExchangeCoupon modelExchangeCoupon) {
        // A non-empty list replaces the adapter data. An empty one clears it and installs the empty view.
        if (modelExchangeCoupon.getResult().size() > 0) {
            adapter.setNewData(modelExchangeCoupon.getResult());
        } else {
            adapter.setNewData(modelExchangeCoupon.getResult());
            adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img, "没有可兑换优惠券"));
        }
    }

    @Override
    public void getCouponListFail() {
        // On failure the adapter data is left as it was and only the empty view is set.
        adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img, "没有可兑换优惠券"));
    }

    @Override
    public void exchangeCouponSuccess(int integral) {
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao()
                .queryBuilder().build().unique();
        //更新积分
        personUserBean.setIntegral(integral);
        MyApplication.getDaoInstant().getPersonUserBeanDao().update(personUserBean);
        //更新积分数量
        tv_available_integral.setText(getString(R.string.available_integral, personUserBean.getIntegral()));
        mDialogLoading.dismiss();
        ToastUtils.showShort("兑换成功");
    }

    @Override
    public void exchangeCouponFail() {
        mDialogLoading.dismiss();
    }

    @Override
    public void clickCoupon(int couponId, int num, int integral) {
        mCouponId = couponId;
        mNum = num;
        mIntegral = integral;
        // Shows the total cost as quantity times points per coupon, e.g. num 3 and integral 50
        // shows 150.
        tv_integral.setText(String.valueOf(num * integral));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so the presenter holds this view only while the
        // activity is started.
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    /**
     * Created along with the activity, so it already exists when onCreate calls initialize.
     */
    ExchangeCouponActivity_ViewDelegate $$viewDelegate = new ExchangeCouponActivity_ViewDelegate();
}
