/*
 * Shows a paged list of integral records. onCreate adds a rules link, sets up the adapter with a
 * load-more view, a load-more listener and an empty view, then asks for page 1. getIntegralDetails
 * is guarded by the loading flag, so the first load, scroll-triggered load-more and the retry
 * click never overlap. Each successful reply advances page and appends its list, and an isIsend
 * reply tells the adapter that no more pages exist.
 */
package com.core.sxtx.zsw.integral.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.IntegralDetails;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.IntegralDetailsUseCase;
import com.core.sxtx.zsw.integral.adapter.IntegralRecordAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralRecordAdapter adapter;
    private List<IntegralDetails.ListBean> listBeans = new ArrayList<>();
    /**
     * True while a request is in flight; both callbacks reset it before doing anything else.
     */
    private boolean loading = false;
    /**
     * Next page to request, starting at 1; it advances only on success, so a retry after an error
     * asks for the same page.
     */
    private int page = 1;
    private IntegralDetailsUseCase useCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("积分明细");
        getRightTextView().setText("积分规则");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startH5Activity(IntegralDetailsActivity.this,"积分规则","share/integrate");
            }
        });
        adapter = new IntegralRecordAdapter(IntegralDetailsActivity.this, listBeans);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getIntegralDetails();
            }
        }, recyclerView);
        adapter.setEmptyView(Myuutils.getEmptyView(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(IntegralDetailsActivity.this));
        recyclerView.setAdapter(adapter);
        getIntegralDetails();
    }

    /**
     * The early return drops calls made while a request is running rather than queueing them.
     */
    private synchronized void getIntegralDetails() {
        if (loading) {
            return;
        }
        loading = true;
        if (useCase == null) {
            useCase = new IntegralDetailsUseCase();
        }
        // The page number is sent as a string.
        useCase.execute(HtpUtils.integralDetailsParams(page + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                adapter.loadMoreComplete();
                loading = false;
                // page advances before initData, so even a reply without data moves on to the next
                // page.
                page++;
                initData((IntegralDetails) resultMessage.getData());

            }

            @Override
            public void exception(Throwable e) {
                adapter.loadMoreComplete();
                loading = false;
                // The retry click asks again for the page that failed.
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getIntegralDetails();
                    }
                }, "点击刷新");
            }
        });
    }

    private void initData(IntegralDetails data) {
        if (data != null) {
            // A null or empty list adds nothing; the end flag is still honoured below.
            if (data.getList() != null && data.getList().size() > 0) {
                adapter.addData(data.getList());
            }
            // isIsend stops further load-more callbacks; a null data object skips this, so
            // load-more can fire again.
            if (data.isIsend()) {
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    public int setContentView2() {
        return R.layout.activity_integral_details;
    }



}
