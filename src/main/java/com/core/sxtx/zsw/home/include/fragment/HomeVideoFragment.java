/*
 * Shows a paged list of videos whose type code comes from newInstance, and lets an EventBus event
 * switch between the two price orders. Requests go to HomeVideoPresenter as getVideoList(type,
 * page). The presenter's getVideoList(VideoBean) callback replaces or appends adapter data
 * depending on mPage. HomeVideoFragment_ViewDelegate supplies mPresenter from a loader in
 * onActivityCreated, attaches it on resume and detaches it on pause. The fragment registers with
 * the default EventBus in onCreateView and unregisters in onDestroy.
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
import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.bean.VideoBean;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.home.include.adapter.HomeVideoAdapter;
import com.core.sxtx.zsw.home.include.presenter.HomeVideoPresenter;
import com.core.sxtx.zsw.home.include.view.HomeVideoView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@FragmentView(presenter = HomeVideoPresenter.class)
public class HomeVideoFragment extends BaseFragment implements HomeVideoView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder mUnbind;
    private HomeVideoAdapter mVideoAdapter;
    /**
     * Starts at 0, but it is set to 1 before every fresh request, so the first callback counts as
     * page 1.
     */
    private int mPage;
    @Presenter
    HomeVideoPresenter mPresenter;
    HomeVideoFragment_ViewDelegate $$viewDelegate = new HomeVideoFragment_ViewDelegate();
    /**
     * Set by the first result and never cleared, so onResume loads page 1 only until a result has
     * arrived.
     */
    private boolean isRefresh;
    private int mType;
    public static int TYPE_NEW = 1;
    public static int TYPE_NUMBER = 2;
    public static int TYPE_HOT = 1;
    /**
     * Only these two codes let commonEventAction replace mType.
     */
    public static int TYPE_PRICE_HIGH = 3;
    public static int TYPE_PRICE_LOW = 4;

    public static HomeVideoFragment newInstance(int type) {
        HomeVideoFragment fragment = new HomeVideoFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        mUnbind = ButterKnife.bind(this, view);
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        // The arguments must come from newInstance; otherwise getArguments() is null here.
        mType = getArguments().getInt("type");
        mVideoAdapter = new HomeVideoAdapter();
        // Passing recyclerView lets the adapter fire mLoadMoreListener as the list nears its end.
        mVideoAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerView);
        recyclerView.setAdapter(mVideoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        mVideoAdapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object obj) {
            }

            @Override
            public void deleteItem(Object obj) {

            }

            // Removes the swiped item from the adapter's list by identity and redraws the whole
            // list; the position is ignored.
            @Override
            public void deleteItem(Object obj, int position) {
                ToastUtils.showShort("删除成功");
                mVideoAdapter.getData().remove(obj);
                mVideoAdapter.notifyDataSetChanged();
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
        // Attaching runs before the early return, so every resume reconnects the presenter that
        // onPause disconnected.
        $$viewDelegate.attachView(this);
        if (isRefresh) {
            return;
        }
        // No request is made while the loader has not yet delivered a presenter.
        if (mPresenter != null) {
            mPage = 1;
            mPresenter.getVideoList(mType, mPage);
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
            // Advanced before the request, so after page 1 the next scroll asks for page 2, which
            // the callback appends.
            mPage++;
            mPresenter.getVideoList(mType, mPage);
        }
    };


    @Override
    public int layoutid() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void getVideoList(VideoBean videoBean) {
        isRefresh = true;
        // Emptiness is judged by the size of the returned page. An empty page, whatever its
        // number, sets the empty view and calls loadMoreEnd(true), which ends further scrolling
        // requests. For example, an empty page 3 leaves the items of pages 1 and 2 in the list.
        if (videoBean.getResult().size() > 0) {
            if (mPage == 1) {
                mVideoAdapter.setNewData(videoBean.getResult());
            } else {
                mVideoAdapter.addData(videoBean.getResult());
            }
            // Closes this load-more cycle; on the last page, loadMoreEnd(true) then stops further
            // requests.
            mVideoAdapter.loadMoreComplete();
            if (videoBean.isLastPage()) {
                mVideoAdapter.loadMoreEnd(true);
            }
        } else {
            mVideoAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "没有数据"));
            mVideoAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void getVideoBanner(List<BannerBean> beans) {

    }



    @Subscribe
    public void commonEventAction(CommonEvent commonEvent) {
        // Acts only on HOME_VIDEO_PRICE events while the current type is TYPE_PRICE_HIGH (3) or
        // TYPE_PRICE_LOW (4). The event's object is unboxed as an int and becomes the new type. If
        // that value is neither 3 nor 4, this fragment ignores later price events.
        if (commonEvent.type == CommonEvent.HOME_VIDEO_PRICE && (mType == TYPE_PRICE_HIGH || mType == TYPE_PRICE_LOW)) {
            mType = (int) commonEvent.getObj();
            if (mPresenter != null) {
                // Resetting to page 1 makes the reply replace the list instead of appending the
                // new order after the old one.
                mPage = 1;
                mPresenter.getVideoList(mType, mPage);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; after this, no CommonEvent reaches the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; recyclerView is stale afterwards.
        mUnbind.unbind();
    }
}
