/*
 * Shows a paged list of either recharge or consumption records, chosen by the type given to
 * newInstance. The type travels through the arguments into mType, which picks both the adapter
 * layout and the presenter call. onActivityCreated has the view delegate obtain the presenter, and
 * onResume attaches the view and requests page 1. The presenter answers through
 * getKnowledgeCodeDetails, and scrolling to the end asks for the next page.
 */
package com.core.sxtx.zsw.zskou.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.zskou.adapter.KouDetailsAdapter;
import com.core.sxtx.zsw.zskou.presenter.KouDetailPresenter;
import com.core.sxtx.zsw.zskou.view.KouDetailView;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(presenter = KouDetailPresenter.class)
public class KouDetailsFragment extends BaseFragment implements KouDetailView {

    /**
     * TYPE_PAY stays at 0, so any type other than 1 is treated as consumption here and in the
     * adapter.
     */
    public static int TYPE_RECHARGE = 1;//充值
    public static int TYPE_PAY;//消费
    KouDetailsFragment_ViewDelegate $$viewDelegate = new KouDetailsFragment_ViewDelegate();
    RecyclerView recycler_wallet_info;
    private KouDetailsAdapter mKouDetailsAdapter;

    @Presenter
    KouDetailPresenter mPresenter;
    /**
     * Pages are 1-based; page 1 replaces the adapter's data and later pages are appended.
     */
    private int mPage = 1;
    private int mType;


    public static KouDetailsFragment newInstance(int type) {
        KouDetailsFragment fragment = new KouDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        recycler_wallet_info = (RecyclerView) view.findViewById(R.id.recycler_wallet_info);

        initViews();

        return view;
    }

    private void initViews() {

        mType = getArguments().getInt("type");
        mKouDetailsAdapter = new KouDetailsAdapter(mType);
        // Registering the listener with the RecyclerView lets the adapter call it when the end of
        // the list is reached.
        mKouDetailsAdapter.setOnLoadMoreListener(mLoadMoreListener, recycler_wallet_info);
        recycler_wallet_info.setAdapter(mKouDetailsAdapter);
        recycler_wallet_info.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);

        // Resetting to page 1 on every resume reloads from the start, and the reply replaces the
        // old rows. This relies on mPresenter having been set by the loader started in
        // onActivityCreated.
        mPage = 1;
        if (mType == TYPE_RECHARGE)
            mPresenter.rechargeDetails(mPage);
        else
            mPresenter.payDetails(mPage);
    }

    @Override
    public void getKnowledgeCodeDetails(KnowledgeCodeBean bean) {
        // A total of 0 shows the empty view instead. Otherwise, for example, page 1 fills the
        // list, and when isLastPage is true loadMoreEnd(true) stops further load-more requests and
        // hides the end footer.
        if (bean.getTotal()>0) {
            if (mPage == 1)
                mKouDetailsAdapter.setNewData(bean.getList());
            else
                mKouDetailsAdapter.addData(bean.getList());

            mKouDetailsAdapter.loadMoreComplete();

            if (bean.isLastPage()) {
                mKouDetailsAdapter.loadMoreEnd(true);
            }
        }else {
            mKouDetailsAdapter.setEmptyView(Myuutils.getEmptyView(mActivity,R.mipmap.empty_view_img,"没有数据哦～"));
        }
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page is increased before the request, so after page 1 the next call asks for
            // page 2.
            mPage++;
            if (mType == TYPE_RECHARGE)
                mPresenter.rechargeDetails(mPage);
            else
                mPresenter.payDetails(mPage);
        }
    };


    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);

    }

    @Override
    public void onPause() {
        // Pairs with the attachView call in onResume, so each resume and pause cycle attaches and
        // detaches once.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
