/*
 * Shows a paged list of e-books for one list type given when the fragment is created. newInstance
 * stores the type as an argument; onCreateView binds the views, reads the type and sets up the
 * adapter, and onActivityCreated has the view delegate start the loader that supplies the
 * presenter. Each onResume attaches the view to the presenter and requests page 1, and load-more
 * requests the following pages; the presenter answers through getBookList, which replaces the rows
 * for page 1, appends them for later pages and ends paging once the total is reached. onPause
 * detaches the view again, so results are delivered only while the fragment is resumed.
 * Swipe-to-delete only removes the row from the local list.
 */
package com.core.sxtx.zsw.home.include.fragment;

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
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.EBookBannerBean;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.book.adapter.EBookListAdapter;
import com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter;
import com.core.sxtx.zsw.home.include.view.HomeBookView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;

@FragmentView(presenter = HomeBookPresenter.class)
public class HomeBookFragment extends BaseFragment implements HomeBookView {

    //必传参数，用来判断是最新还是最热
    public static int TYPE_NUMBER = 0;
    /**
     * Values meant to be passed to newInstance as the list type.
     */
    public static int TYPE_HOT = 1;
    public static int TYPE_NEW = 2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Presenter
    HomeBookPresenter mPresenter;
    /**
     * Holds the presenter's lifecycle for this fragment; it must exist before onActivityCreated
     * calls initialize.
     */
    HomeBookFragment_ViewDelegate $$viewDelegate = new HomeBookFragment_ViewDelegate();

    private EBookListAdapter mBookListAdapter;
    private Unbinder mUnbind;
    private int mType;
    private boolean isRefresh;
    /**
     * Running count of books loaded so far, compared with the server total to decide when paging
     * stops.
     */
    private int mListSize;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int mPage;

    public static HomeBookFragment newInstance(int type) {
        HomeBookFragment fragment = new HomeBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        mUnbind = ButterKnife.bind(this, view);
        // getArguments is only set when the fragment is built through newInstance.
        mType = getArguments().getInt("type");
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // The null check skips the request while the loader has not yet handed over a presenter.
        if (!isRefresh && mPresenter != null) {
            // Every resume starts again from page 1, so coming back to the screen reloads and
            // replaces the list.
            mPage = 1;
            mPresenter.getBookList(mType, mPage);
        }
    }

    private void initView() {
        mBookListAdapter = new EBookListAdapter("-1");
        mBookListAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerView);
        recyclerView.setAdapter(mBookListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Lets rows be swiped open to reveal their delete button.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        mBookListAdapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void deleteItem(Object object, int pos) {
                ToastUtils.showShort("删除成功");
                // The row is removed only from the adapter's data; no request is sent.
                mBookListAdapter.getData().remove(object);
                mBookListAdapter.notifyDataSetChanged();
            }

            @Override
            public void deleteItem(Object object) {

            }

            @Override
            public void onItemClick(Object object) {

            }

        });

    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page number goes up before the request, so the response handler sees a page
            // above 1 and appends.
            mPage = mPage + 1;
            mPresenter.getBookList(mType, mPage);
        }
    };

    @Override
    public void getBookList(EBookBean listBean) {
        // A total of zero or less means there are no books, so the list is cleared and the empty
        // view shown.
        if (listBean.getTotal() > 0) {
            if (mPage == 1) {
                mListSize = listBean.getList().size();
                mBookListAdapter.setNewData(listBean.getList());
            } else {
                mListSize += listBean.getList().size();
                mBookListAdapter.addData(listBean.getList());
            }
            mBookListAdapter.loadMoreComplete();
            // Paging ends when the count reaches the total or a page comes back empty.
            if (mListSize >= listBean.getTotal() || listBean.getList().isEmpty()) {
                // Passing true hides the load-more footer once nothing more can be loaded.
                mBookListAdapter.loadMoreEnd(true);
            }
        } else {
            mBookListAdapter.setNewData(null);
            mBookListAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "没有数据"));
        }
    }

    @Override
    public void getBookBanner(ArrayList<EBookBannerBean> listBean) {

    }

    @Override
    public int layoutid() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onPause() {
        // The view is detached before the superclass pause so the presenter stops delivering to a
        // paused fragment.
        $$viewDelegate.detachView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbind.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Run here because initialize needs getActivity, which is set by this point.
        $$viewDelegate.initialize(this);
    }
}
