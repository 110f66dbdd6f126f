/*
 * Shows wallet detail records as a paged, scroll-to-load list in a RecyclerView, with the
 * presenter fetching each page. The view delegate puts a presenter into the presenter field after
 * onActivityCreated. onResume attaches this view to it and asks for page 1. The adapter's
 * load-more callback raises mPage and asks for the next page. The presenter answers through
 * requestWalletDetail, which uses mPage to choose between replacing the list and appending to it.
 * onPause detaches the view again, so attach and detach pair up with each resume.
 */
package com.core.sxtx.zsw.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ModelWalletDetailList;
import com.core.sxtx.zsw.wallet.adapter.WalletDetailAdapter;
import com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter;
import com.core.sxtx.zsw.wallet.view.WalletDetailView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(
        presenter = WalletDetailFragmentPresenter.class
)
public class WalletDetailFragment extends BaseFragment implements WalletDetailView {


    @BindView(R.id.recycler_wallet_info)
    RecyclerView recyclerWalletInfo;
    Unbinder unbinder;
    @Presenter
    WalletDetailFragmentPresenter presenter;
    /**
     * Owns the loader that supplies the presenter and forwards attach and detach calls to it; it
     * must be initialized before attachView can reach a presenter.
     */
    WalletDetailFragment_ViewDelegate $$viewDelegate = new WalletDetailFragment_ViewDelegate();
    private WalletDetailAdapter mWalletDetailAdapter;
    /**
     * The page most recently requested, counted from 1; a value of 1 makes the next response
     * replace the list, and any higher value appends.
     */
    private int mPage;
    /**
     * Called by the adapter when the list is scrolled to its end. The page is raised before the
     * request, so after page 1 has loaded the first call asks for page 2. The request is skipped
     * while the presenter has not yet been delivered.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPage++;
            if (presenter != null) {
                presenter.getWalletDetails(mPage);
            }
        }
    };

    /**
     * Binding must come first so recyclerWalletInfo is set before the adapter registers its
     * load-more listener on it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        mWalletDetailAdapter = new WalletDetailAdapter();
        mWalletDetailAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerWalletInfo);
        recyclerWalletInfo.setAdapter(mWalletDetailAdapter);
        recyclerWalletInfo.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    /**
     * The view is attached before fetching so the presenter has a view to answer to. Resetting
     * mPage to 1 means each return to the screen reloads from the first page and replaces whatever
     * was shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        mPage = 1;
        if (presenter != null) {
            presenter.getWalletDetails(mPage);
        }
    }

    /**
     * A response with total 0 shows the empty view and leaves existing rows untouched. Otherwise
     * page 1 replaces the rows and later pages append, so a page-2 response of 10 rows follows the
     * 10 from page 1. loadMoreComplete re-arms the scroll trigger. On the last page,
     * loadMoreEnd(true) stops further load-more calls.
     */
    @Override
    public void requestWalletDetail(ModelWalletDetailList walletDetailList) {
        if (walletDetailList.getTotal() > 0) {
            if (mPage == 1) {
                mWalletDetailAdapter.setNewData(walletDetailList.getList());
            } else {
                mWalletDetailAdapter.addData(walletDetailList.getList());
            }
            mWalletDetailAdapter.loadMoreComplete();
            if (walletDetailList.isIsLastPage()) {
                mWalletDetailAdapter.loadMoreEnd(true);
            }
        } else {
            mWalletDetailAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.empty_view_img, "没有数据哦～"));
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView, once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Layout inflated by getRootView; it must contain recycler_wallet_info.
     */
    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    /**
     * The delegate needs getActivity() and the fragment's LoaderManager, which are both available
     * by this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    /**
     * Detaching before super.onPause() mirrors the attach done after super.onResume().
     */
    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }
}
