/*
 * Screen showing the user's points balance, the points total and a paged list of point records,
 * fed by MyIntegralPresenter through the MyIntegralView callbacks. Each onStart attaches the view
 * delegate, resets to page 1 and requests the balance and the first detail page; onStop detaches
 * the delegate. Load-more advances mPage, and requestDetailData reads mPage to choose between
 * replacing and appending rows. A balance result is also saved to UserConfig and to the stored
 * PersonUserBean.
 */
package com.core.sxtx.zsw.integral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.IntegralDetails;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.integral.activity.ExchangeCouponActivity;
import com.core.sxtx.zsw.integral.activity.IntegralBalanceActivity;
import com.core.sxtx.zsw.integral.activity.SendIntegralActivity;
import com.core.sxtx.zsw.integral.adapter.IntegralInfoAdapter;
import com.core.sxtx.zsw.integral.presenter.MyIntegralPresenter;
import com.core.sxtx.zsw.integral.view.MyIntegralView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = {MyIntegralPresenter.class})
public class MyIntegral extends BaseActivity implements MyIntegralView {
    // Its attachView and detachView calls bracket the time between onStart and onStop.
    MyIntegral_ViewDelegate $$viewDelegate = new MyIntegral_ViewDelegate();
    private IntegralInfoAdapter mIntegralInfoAdapter;
    // Current detail page, counted from 1 and reset to 1 on every onStart.
    private int mPage;
    @Presenter
    MyIntegralPresenter presenter;

    @BindView(R.id.tv_integral_number)
    TextView tv_integral_number;
    @BindView(R.id.tv_total_number)
    TextView tv_total_number;
    @BindView(R.id.tv_integral_change)
    TextView tv_integral_change;
    @BindView(R.id.tv_look_integral)
    TextView tv_look_integral;
    @BindView(R.id.recycler_integral)
    RecyclerView recycler_integral;

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page is advanced before the request, so requestDetailData sees the page being
            // loaded. For example, after page 1 a scroll to the end requests page 2, and its rows
            // are appended.
            mPage++;
            presenter.getDetail(mPage);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        goneToolbar();
        setStatuBar(R.color.clr_4C9CFE);
        mIntegralInfoAdapter = new IntegralInfoAdapter();
        mIntegralInfoAdapter.setOnLoadMoreListener(mLoadMoreListener, recycler_integral);
        recycler_integral.setAdapter(mIntegralInfoAdapter);
        recycler_integral.setLayoutManager(new LinearLayoutManager(mActivity));
        // Users whose isTeacher is 0 get no exchange entry and no balance-lookup entry.
        if (MyApplication.getUserInfo().isTeacher == 0) {
            tv_look_integral.setVisibility(View.GONE);
            tv_integral_change.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Starting again at page 1 makes the next detail result replace the list instead of
        // appending to it, so returning to the screen reloads the records from the start.
        mPage=1;
        presenter.requestIntegral();
        presenter.getDetail(mPage);
    }

    @OnClick({R.id.ll_back, R.id.tv_integral_change, R.id.tv_send_integral, R.id.tv_look_integral})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_integral_change:
                RxActivityTool.skipActivity(this, ExchangeCouponActivity.class);
                break;
            case R.id.tv_send_integral:
                RxActivityTool.skipActivity(this, SendIntegralActivity.class);
                break;
            case R.id.tv_look_integral:
                RxActivityTool.skipActivity(this, IntegralBalanceActivity.class);
                break;
        }
    }

    @Override
    public void requestData(com.core.sxtx.zsw.bean.MyIntegral data) {
        if (data != null) {
            tv_integral_number.setText(String.valueOf(data.getIntegral()));
            tv_total_number.setText(String.valueOf(data.getIntegralTotal()));

            // The balance is committed to UserConfig, then copied into the one PersonUserBean row
            // returned by unique(), so both stores hold the same value.
            UserConfig.getInstance().integral = data.getIntegral();
            UserConfig.getInstance().commit();
            PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
            personUserBean.setIntegral(data.getIntegral());
            MyApplication.getDaoInstant().getPersonUserBeanDao().update(personUserBean);
        }
    }

    @Override
    public void requestDetailData(IntegralDetails data) {
        // A total of 0 shows the empty view and leaves the rows alone. Otherwise page 1 replaces
        // the data and later pages append to it.
        if(data.getTotal() > 0) {
            if (mPage == 1) {
                mIntegralInfoAdapter.setNewData(data.getList());
            } else {
                mIntegralInfoAdapter.addData(data.getList());
            }
            // Ends the current load-more state. On the last page, loadMoreEnd(true) stops further
            // requests, and true hides the end footer.
            mIntegralInfoAdapter.loadMoreComplete();
            if (data.isLastPage()) {
                mIntegralInfoAdapter.loadMoreEnd(true);
            }
        } else {
            mIntegralInfoAdapter.setEmptyView(Myuutils.getEmptyView(mActivity,R.mipmap.empty_view_img,"没有数据哦～"));
        }
    }

    @Override
    protected void onStop() {
        // Detached before super.onStop so the view is released before the activity stops.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_integral_detail;
    }
}
