/*
 * Shows one paged list of invoice records of the type passed as the "type" argument, loading pages
 * through an InvoicePresenter that the view delegate supplies from a loader after
 * onActivityCreated. onResume attaches the view to the presenter and restarts from page 1, unless
 * there is no network, in which case it shows an error state instead. Scrolling to the end asks
 * for the next page. getInvoice then either shows an empty view, or replaces or appends the data
 * and ends load-more on the last page. Clicking a record shows a toast, opens the application
 * screen or opens the record's URL.
 */
package com.core.sxtx.zsw.invoice.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.invoice.activity.MakeInvoiceActivity;
import com.core.sxtx.zsw.invoice.adapter.InvoiceAdapter;
import com.core.sxtx.zsw.invoice.presenter.InvoicePresenter;
import com.core.sxtx.zsw.invoice.view.InvoiceView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

/**
 * Description : 发票列表
 */

@FragmentView(presenter = InvoicePresenter.class)
public class InvoiceFragment extends BaseFragment implements InvoiceView, InvoiceAdapter.onClickInvoiceListener {

    /**
     * Click type that routes clickInvoice to the URL branch; clickInvoice only tests
     * TYPE_NO_TICKET, so every other value, this one included, opens the invoice URL.
     */
    public static int TYPE_TICKET = 1;

    public static int TYPE_NO_TICKET = 0;

    InvoiceFragment_ViewDelegate $$viewDelegate = new InvoiceFragment_ViewDelegate();
    private RecyclerView mRecyclerView;
    private int mType;
    /**
     * Page last requested: onResume sets it to 1, and each load-more request adds one before
     * asking, so the first scroll to the end after a resume requests page 2.
     */
    private int mPage;
    /**
     * Filled in by the view delegate's loader callbacks once the loader delivers a presenter and
     * cleared on loader reset, so it can be null; every use here checks it first.
     */
    @Presenter
    InvoicePresenter mPresenter;
    private InvoiceAdapter mInvoiceAdapter;


    /**
     * Stores the list type under "type"; initViews reads it back with getArguments(), so instances
     * should be created through this method.
     */
    public static InvoiceFragment newInstance(int type) {
        InvoiceFragment walletFragment = new InvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        walletFragment.setArguments(bundle);
        return walletFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = getRootView(inflater, container);
        // The RecyclerView must be found before initViews, which binds the adapter and its
        // load-more listener to it.
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_wallet_info);
        initViews();
        return inflate;
    }


    private void initViews() {
        mType = getArguments().getInt("type");
        mInvoiceAdapter = new InvoiceAdapter(mType, this);
        mInvoiceAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mRecyclerView.setAdapter(mInvoiceAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }


    /**
     * Runs when the adapter reaches the end of the list; getInvoice later appends that page and
     * calls loadMoreComplete so the adapter can ask again.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPage++;
            if (mPresenter != null) {
                mPresenter.getInvoiceList(mType, mPage);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Attaching here pairs with detachView in onPause, so the presenter holds the view only
        // while it is resumed.
        $$viewDelegate.attachView(this);
        // When NotIntetn() is false, an error state is shown and nothing is requested; otherwise
        // the list restarts from page 1 on every resume.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else if (mPresenter != null) {
            mPage = 1;
            mPresenter.getInvoiceList(mType, mPage);
        }
    }

    @Override
    public void getInvoice(KnowledgeCodeBean bean) {
        // An empty first page only sets the empty view and leaves the adapter data as it was.
        if (bean.isFirstPage() && bean.getTotal() == 0) {
            mInvoiceAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.empty_view_img, "没有数据哦～"));
        } else {
            // Page 1 replaces the data, as after a resume; later pages are appended.
            if (mPage == 1) {
                mInvoiceAdapter.setNewData(bean.getList());
            } else {
                mInvoiceAdapter.addData(bean.getList());
            }
            // loadMoreComplete lets the adapter fire the load-more listener again; on the last
            // page, loadMoreEnd(true) stops further requests and hides the end view.
            mInvoiceAdapter.loadMoreComplete();
            if (bean.isLastPage()) {
                mInvoiceAdapter.loadMoreEnd(true);
            }

        }
    }

    @Override
    public void clickInvoice(KnowledgeCodeBean.KnowledgeCode code, int type) {
        // For non-ticket records, a billing value of 1 means an invoice was already applied for,
        // so only a toast is shown; any other value opens the application screen with the record.
        if (type == TYPE_NO_TICKET) {
            if (code.getBilling() == 1) {
                ToastUtils.showShort("已申请开发票");
            } else {
                //跳转申请发票页面
                MakeInvoiceActivity.openActivity(mActivity, code);
            }
        } else {
            //跳转的电子发票
            Uri uri = Uri.parse(code.getUrl());
            // Hands the record's URL to whichever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts or reconnects the presenter loader; it uses getActivity(), so it runs once the
        // activity exists.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detaches before super.onPause, mirroring the attach after super.onResume.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
