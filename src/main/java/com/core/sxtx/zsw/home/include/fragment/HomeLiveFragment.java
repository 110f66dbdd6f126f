/*
 * Shows a paged list of live courses whose category type and sort order are fixed by the arguments
 * passed to newInstance. The fragment asks HomeLivePresenter for a page through getLiveList(page,
 * type, orderbyType). The presenter answers through the getLiveList(ModelLiveCourseList) callback,
 * which replaces or appends adapter data depending on mPage. HomeLiveFragment_ViewDelegate, not
 * this class, obtains the presenter from a loader in onActivityCreated, writes it into mPresenter,
 * and attaches or detaches it as the fragment resumes and pauses.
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
import com.core.sxtx.zsw.bean.ModelLiveCourseList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;
import com.core.sxtx.zsw.home.include.adapter.HomeLiveAdapter;
import com.core.sxtx.zsw.home.include.presenter.HomeLivePresenter;
import com.core.sxtx.zsw.home.include.view.HomeLiveView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(presenter = HomeLivePresenter.class)
public class HomeLiveFragment extends BaseFragment implements HomeLiveView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder mUnbind;
    private HomeLiveAdapter mLiveAdapter;
    /**
     * Page number of the latest request; 1 makes the next result replace the list, and any higher
     * value makes it append.
     */
    private int mPage = 1;
    @Presenter
    HomeLivePresenter mPresenter;
    HomeLiveFragment_ViewDelegate $$viewDelegate = new HomeLiveFragment_ViewDelegate();
    /**
     * Set by the first list result and never cleared, so after one load onResume no longer reloads
     * page 1.
     */
    private boolean isRefresh;
    private int mType;
    private int orderbyType = 1;
    /**
     * Public, non-final codes; TYPE_HOT shares the value 1 with TYPE_NEW.
     */
    public static int TYPE_NEW = 1;
    public static int TYPE_PRICE = 2;
    public static int TYPE_PRICE3 = 3;
    public static int TYPE_NUMBER = 4;
    public static int TYPE_HOT = 1;


    /**
     * Both values are stored under the keys that initView reads back. The fragment must therefore
     * be created here, or getArguments() is null there.
     */
    public static HomeLiveFragment newInstance(int type, int orderbyType) {
        HomeLiveFragment live = new HomeLiveFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("orderbyType", orderbyType);
        live.setArguments(b);
        return live;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        mUnbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mType = getArguments().getInt("type");
        orderbyType = getArguments().getInt("orderbyType");
        mLiveAdapter = new HomeLiveAdapter(null);
        // Passing recyclerView lets the adapter fire mLoadMoreListener when the list is scrolled
        // near its end.
        mLiveAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerView);
        mLiveAdapter.setIsHome(false);
        recyclerView.setAdapter(mLiveAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        mLiveAdapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object obj) {
                ModelLiveCourseList.ResultBean bean = (ModelLiveCourseList.ResultBean) obj;
            }

            @Override
            public void deleteItem(Object obj) {

            }

            // Removes the swiped item from the adapter's list by identity and redraws the whole
            // list; the position argument is not used.
            @Override
            public void deleteItem(Object obj, int position) {
                ToastUtils.showShort("删除成功");
                mLiveAdapter.getData().remove(obj);
                mLiveAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching happens before the early return, so the presenter gets its view back on every
        // resume, which pairs with the detach in onPause.
        $$viewDelegate.attachView(this);
        if (isRefresh) {
            return;
        }
        // If the loader has not yet delivered a presenter, nothing is requested now, and the first
        // load waits for a later resume.
        if (mPresenter != null) {
            mPage = 1;
            mPresenter.getLiveList(mPage, mType, orderbyType);
        }
    }

    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page is advanced before the request, so after page 1 the first scroll asks for
            // page 2, and the callback then appends because mPage is no longer 1.
            mPage++;
            mPresenter.getLiveList(mPage, mType, orderbyType);
        }
    };


    @Override
    public int layoutid() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void requestLiveRecommend(ModelLiveRecommend liveRecommend) {

    }

    @Override
    public void getLiveList(ModelLiveCourseList live) {
        isRefresh = true;
        // Emptiness is judged by getTotal rather than by the returned list. A zero total shows the
        // empty view and leaves the current items untouched.
        if (live.getTotal() > 0) {
            if (mPage == 1) {
                mLiveAdapter.setNewData(live.getResult());
            } else {
                mLiveAdapter.addData(live.getResult());
            }
            // Ends the current load-more cycle so another can fire; on the last page,
            // loadMoreEnd(true) then stops further requests.
            mLiveAdapter.loadMoreComplete();
            if (live.isIsLastPage()) {
                mLiveAdapter.loadMoreEnd(true);
            }
        } else {
            mLiveAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "没有数据"));
        }
    }

    @Override
    public void setCountDownView(int days, int hours, int minutes, int seconds) {

    }

    @Override
    public void startCountDown() {

    }

    @Override
    public void countDownEnd() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so recyclerView must not be used after this.
        mUnbind.unbind();
    }
}
