/*
 * Shows withdrawal records as a paged, scroll-to-load list, with the presenter fetching pages on
 * request. The view delegate puts a presenter into the presenter field after onActivityCreated.
 * onResume attaches this view and requests page 1. The adapter's load-more callback raises mPage
 * and requests the next page. requestData receives each page and uses mPage to decide whether to
 * replace the list or append to it. onPause detaches the view, pairing with the attach in
 * onResume.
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
import com.core.sxtx.zsw.bean.ModelWithdrawList;
import com.core.sxtx.zsw.wallet.adapter.WalletWithdrawAdapter;
import com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter;
import com.core.sxtx.zsw.wallet.view.WalletWithdrawView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(
        presenter = WalletWithdrawPresenter.class
)
public class WalletWithdrawFragment extends BaseFragment implements WalletWithdrawView {


    @BindView(R.id.recycler_wallet_info)
    RecyclerView recyclerWalletInfo;
    Unbinder unbinder;
    @Presenter
    WalletWithdrawPresenter presenter;
    /**
     * Owns the loader that supplies the presenter and forwards attach and detach to it; it needs
     * initialize to run before it has a presenter to forward to.
     */
    WalletWithdrawFragment_ViewDelegate $$viewDelegate = new WalletWithdrawFragment_ViewDelegate();
    /**
     * Page number of the most recent request, starting at 1; 1 means the next response replaces
     * the rows, and anything higher appends.
     */
    private int mPage;
    private WalletWithdrawAdapter mWithdrawAdapter;
    /**
     * Fired by the adapter when the list reaches its end. mPage is raised before requesting, so
     * the call after page 1 asks for page 2. No request is made while the presenter is still null.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPage++;
            if (presenter != null) {
                presenter.getWithdrawDetails(mPage);
            }
        }
    };

    /**
     * ButterKnife binding runs first so recyclerWalletInfo exists when the adapter attaches its
     * load-more listener to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        mWithdrawAdapter = new WalletWithdrawAdapter();
        mWithdrawAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerWalletInfo);
        recyclerWalletInfo.setAdapter(mWithdrawAdapter);
        recyclerWalletInfo.setLayoutManager(new LinearLayoutManager(mActivity));
        return view;
    }

    /**
     * Attaching before the fetch gives the presenter a view to answer to. Resetting mPage to 1
     * makes every resume reload from the first page and replace the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        mPage = 1;
        if (presenter != null) {
            presenter.getWithdrawDetails(mPage);
        }
    }

    /**
     * A response with total 0 shows the empty view without clearing rows already shown. Otherwise
     * page 1 replaces the rows and later pages append; for example, page 3 adds its rows after
     * those of pages 1 and 2. loadMoreComplete re-arms the scroll trigger, and loadMoreEnd(true)
     * after the last page stops further requests.
     */
    @Override
    public void requestData(ModelWithdrawList body) {
        if (body.getTotal() > 0) {
            if (mPage == 1) {
                mWithdrawAdapter.setNewData(body.getList());
            } else {
                mWithdrawAdapter.addData(body.getList());
            }
            mWithdrawAdapter.loadMoreComplete();
            if (body.isIsLastPage()) {
                mWithdrawAdapter.loadMoreEnd(true);
            }
        } else {
            mWithdrawAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.empty_view_img, "没有数据哦～"));
        }

    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Uses the same layout as the wallet detail list; it must contain recycler_wallet_info for the
     * binding.
     */
    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }

    /**
     * The delegate needs getActivity() and the fragment's LoaderManager, both of which are
     * available here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    /**
     * Detach happens before super.onPause(), mirroring the attach after super.onResume().
     */
    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }
}
