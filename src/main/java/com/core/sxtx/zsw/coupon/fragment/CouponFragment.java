/*
 * Shows one tab of the coupon list, selected by a type passed in through the fragment arguments.
 * onCreateView reads that type, builds the RecyclerView and gives the type to the adapter.
 * onActivityCreated starts the delegate that later fills mPresenter. Each onResume attaches the
 * view and, when the network check passes and the presenter exists, requests coupons for the type.
 * The presenter answers through the ICouponView callbacks, which fill the adapter or set its empty
 * view. The adapter is therefore created before any callback can arrive.
 */
package com.core.sxtx.zsw.coupon.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.coupon.adapter.CouponAdapter;
import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;
import com.core.sxtx.zsw.coupon.view.ICouponView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.List;

/**
 * 卡券
 */

@FragmentView(presenter = CouponPresenter.class)
public class CouponFragment extends BaseFragment implements ICouponView {

    /**
     * Holds the presenter-loading state for this fragment and writes the delivered presenter into
     * mPresenter.
     */
    CouponFragment_ViewDelegate $$viewDelegate = new CouponFragment_ViewDelegate();
    @Presenter
    CouponPresenter mPresenter;

    /**
     * Holds -1 only until onCreateView reads the argument.
     */
    private int type = -1;
    private static final String TYPE = "type";

    private CouponAdapter adapter;

    /**
     * onCreateView reads the type from the arguments, so the fragment has to be created here;
     * without arguments, getArguments() returns null and onCreateView throws.
     */
    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int layoutid() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /** EasyMVP init presenter */
        $$viewDelegate.initialize(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getRootView(inflater, container);

        type = getArguments().getInt(TYPE);

        RecyclerView rv = (RecyclerView)view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CouponAdapter();
        // The type is set before the adapter is attached, so even the first bind uses the right
        // row style.
        adapter.setType(type);
        rv.setAdapter(adapter);


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before any request is sent on this resume.
        $$viewDelegate.attachView(this);
        // When NotIntetn() returns false, the no-network state is shown and no request is made.
        if(!NotIntetn()){
            wrongState(null,"亲,没有网络了～",R.mipmap.no_intent_img);
            return;
        }

        // mPresenter is null until the loader delivers it; in that case nothing is requested on
        // this resume.
        if (mPresenter != null) {
            //刷新优惠卷
            mPresenter.getCouponData(type);
        }

    }


    @Override
    public void onPause() {
        // Detaches before calling super, mirroring the order of onResume.
        $$viewDelegate.detachView();
        super.onPause();
    }


    @Override
    public void getCouponDataSuccess(List<CouponModel> datas) {
        // An empty result clears any existing rows and installs the empty view,
        // which shows only while the adapter has no rows.
        if (datas.size() > 0) {
            adapter.setNewData(datas);
        } else {
            adapter.setNewData(datas);
            adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img,"您还没有优惠券"));
        }
    }

    @Override
    public void getCouponDataFail() {
        // Leaves rows from an earlier load in place and only replaces the empty view.
        adapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_coupon_img,"获取优惠券出错啦"));
    }

    /**
     * Required by ICouponView; nothing happens in this tab.
     */
    @Override
    public void sendCoupon(int couponId) {

    }


    @Override
    public void exchangeCouponSuccess() {

    }

}
